package android.support.v4.media;

/**
 * The minified build's outlined helpers, which the program's files call by this name: string
 * concatenation and sums.
 */
public final class c_2 {
    private c_2() {
    }

    public static String e(String prefix, Object value) {
        return prefix + value;
    }

    public static int b(int a, int b, int c, int d) {
        return a + b + c + d;
    }
}
