/*
 * Brightens shadows and darkens highlights by scaling each pixel's color with a new luminance. The
 * vertex shader only passes position and texture coordinates through. The fragment shader takes
 * luminance as 0.3 times the sum of red, green and blue, and derives a shadow term and a light
 * term from it. It then scales the color by (luminance + light - shadow) / luminance. With shadow
 * 0, pow(L, 1) - 0.76·L² - L becomes -0.76·L², which is clamped to 0. So when both values are 0,
 * the color is unchanged.
 */
package app.filter2

import android.opengl.GLES20
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter as ImageFilter

/**
 * Adjusts the shadows and highlights of an image
 */
class ShadowHighlightFilter(var shadow: Float, var light: Float) :
    ImageFilter(
        "attribute vec4 position;\n" +
                "attribute vec4 inputTextureCoordinate;\n" +
                " \n" +
                "varying vec2 textureCoordinate;\n" +
                " \n" +
                "void main()\n" +
                "{\n" +
                "    gl_Position = position;\n" +
                "    textureCoordinate = inputTextureCoordinate.xy;\n" +
                "}", FRAG_SOURCE) {
    /**
     * Uniform handles, filled in by onInit and used by onInitialized; they must be looked up
     * first.
     */
    var shadowLocation = 0
    var lightLocation = 0

    override fun onInit() {
        super.onInit()
        shadowLocation = GLES20.glGetUniformLocation(program, "shadow")
        lightLocation = GLES20.glGetUniformLocation(program, "light")
    }

    override fun onInitialized() {
        // Both values are sent only here, after initialization.
        setFloat(shadowLocation, shadow)
        setFloat(lightLocation, light)
    }

    companion object {

        /**
         * In the shader, the local shadow and light variables hide the uniforms of the same names
         * once they are declared.
         */
        private val FRAG_SOURCE = "" +
                " uniform sampler2D inputImageTexture;\n" +
                " varying highp vec2 textureCoordinate;\n" +
                "  \n" +
                " uniform lowp float shadow;\n" +
                " uniform lowp float light;\n" +
                " \n" +
                " const mediump vec3 luminanceWeighting = vec3(0.3, 0.3, 0.3);\n" +
                " \n" +
                " void main()\n" +
                " {\n" +
                " \tlowp vec4 source = texture2D(inputImageTexture, textureCoordinate);\n" +
                " \tmediump float luminance = dot(source.rgb, luminanceWeighting);\n" +
                " \n" +
                " \tmediump float shadow = clamp((pow(luminance, 1.0/(shadow+1.0)) + (-0.76)*pow(luminance, 2.0/(shadow+1.0))) - luminance, 0.0, 1.0);\n" +
                " \tmediump float light = clamp((pow(luminance, 1.0/(light+1.0)) + (-0.76)*pow(luminance, 2.0/(light+1.0))) - luminance, 0.0, 1.0);\n" +
                " \tlowp vec3 result = vec3(0.0, 0.0, 0.0) + (luminance + light - shadow) * ((source.rgb - vec3(0.0, 0.0, 0.0))/luminance);\n" +
                " \n" +
                " \tgl_FragColor = vec4(result.rgb, source.a);\n" +
                " }"
    }

}
