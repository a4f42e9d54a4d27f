/*
 * Stand-in for a part class of the Kotlin standard library's text facade, in the package the kept
 * copy of CharsKt names (text, without the kotlin. prefix): the parent CharsKt extends. It holds
 * no member, since none is called.
 */
package text;

class CharsKt__CharKt {
}
