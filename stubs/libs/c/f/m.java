/*
 * Stand-in for jxl's write.Label (jexcelapi) under its obfuscated name: a text cell at column c,
 * row r. It is the served jxl.write.Label.
 */
package c.f;

public class m extends jxl.write.Label {
    public m(int c, int r, String content, u format) {
        super(c, r, content, format);
    }
}
