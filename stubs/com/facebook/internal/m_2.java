// Stands in for an R8-merged Facebook SDK runnable m_2(target, kind); kind 21 is the suggested-events ViewObserver's layout pass, which does nothing here (the SDK is a service not rebuilt here).
package com.facebook.internal;

public final class m_2 implements Runnable {
    public final Object target;
    public final int kind;

    public m_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {}
}
