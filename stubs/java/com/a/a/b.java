// Stands in for the animator listener of an obfuscated animator backport (com.a.a); the callers
// implement only these three methods (no cancel).
package com.a.a;

public interface b {
    void onAnimationStart(a_2 animation);

    void onAnimationEnd(a_2 animation);

    void onAnimationRepeat(a_2 animation);
}
