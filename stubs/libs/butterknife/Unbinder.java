/*
 * Stand-in for ButterKnife's Unbinder: what a *_ViewBinding returns so its bindings can be cleared.
 */
package butterknife;

public interface Unbinder {
    void unbind();
}
