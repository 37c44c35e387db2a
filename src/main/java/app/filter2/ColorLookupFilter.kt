/*
 * Recolors each pixel by reading a replacement color from a second, lookup texture and blending it
 * with the original by intensity. The lookup texture is read as size slices laid side by side,
 * each size pixels wide and size pixels tall. Blue picks two neighbouring slices, red and green
 * pick the pixel inside them, and the two samples are mixed by the fractional part of blue. For
 * example, with size 32 and blue 0.5, blue times 31 is 15.5, so slices 15 and 16 are mixed half
 * and half. Intensity 0 keeps the source color, and 1 uses the looked-up color; alpha always comes
 * from the source.
 */
package app.filter2

import android.opengl.GLES20
import jp.co.cyberagent.android.gpuimage.filter.GPUImageTwoInputFilter as TwoInputImageFilter

/**
 * Uses the color of the pixel to look up color from lookup texture
 */
class ColorLookupFilter(var intensity: Float) : TwoInputImageFilter(
    "" +
            "varying highp vec2 textureCoordinate;\n" +
            " varying highp vec2 textureCoordinate2; // TODO: This is not used\n" +
            " \n" +
            " uniform sampler2D inputImageTexture;\n" +
            " uniform sampler2D inputImageTexture2; // lookup texture\n" +
            " \n" +
            " uniform lowp float intensity;\n" +
            " \n" +
            "highp vec4 sampleAs3DTexture(sampler2D tex, highp vec3 texCoord, lowp float size) {\n" +
            "    lowp float sliceSize = 1.0 / size;\n" +                        // space of 1 slice
            "    lowp float slicePixelSize = sliceSize /size;\n" +              // space of 1 pixel
            "    lowp float width = size - 1.0;\n" +
            "    lowp float sliceInnerSize = slicePixelSize * width;\n" +       // space of width pixels
            "    lowp float zSlice0 = floor(texCoord.z * width);\n" +
            "    lowp float zSlice1 = min(zSlice0 + 1.0, width);\n" +
            "    lowp float xOffset = slicePixelSize * 0.5 + texCoord.x * sliceInnerSize;\n" +
            "    lowp float yRange = (texCoord.y * width + 0.5) / size;\n" +
            "    lowp float s0 = xOffset + (zSlice0 * sliceSize);\n" +
            "    lowp float s1 = xOffset + (zSlice1 * sliceSize);\n" +
            "    highp vec4 slice0Color = texture2D(tex, vec2(s0, yRange));\n" +
            "    highp vec4 slice1Color = texture2D(tex, vec2(s1, yRange));\n" +
            "    lowp float zOffset = mod(texCoord.z * width, 1.0);\n" +
            "    highp vec4 result = mix(slice0Color, slice1Color, zOffset);\n" +
            "    return result;\n" +
            "}\n" +
            "void main() {\n" +
            "   highp vec4 textureColor = texture2D(inputImageTexture, textureCoordinate);\n" +
            "   highp vec4 newTextureColor = sampleAs3DTexture(inputImageTexture2, textureColor.xyz, float(32));\n" +
            "   newTextureColor.a = textureColor.a;\n" +
            "   gl_FragColor = mix(textureColor, vec4(newTextureColor.rgb, textureColor.w), intensity);\n" +
            " }"
) {
    // Uniform handle for intensity. It stays 0 until onInit looks it up in the linked program.
    var intensityLocation = 0

    override fun onInit() {
        super.onInit()
        // Must run after super.onInit, which builds the program this lookup queries.
        intensityLocation = GLES20.glGetUniformLocation(program, "intensity")
    }

    override fun onInitialized() {
        // Hands the lookup bitmap to the base filter as its second input again, but only if one is
        // set and it has not been recycled.
        if (bitmap != null && !bitmap!!.isRecycled) {
            setBitmap(bitmap)
        }
        // Sends the current intensity to the shader here; assigning the property later does not
        // update the uniform in this class.
        setFloat(intensityLocation, intensity)
    }
}
