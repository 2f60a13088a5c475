package threads;

import java.util.Random;

/**
 * A per-thread value; kind 1 gives each thread its own Random.
 */
public final class ThreadStorage extends ThreadLocal<Object> {
    public final int kind;

    public ThreadStorage(int kind) {
        this.kind = kind;
    }

    @Override
    protected final Object initialValue() {
        return new Random();
    }
}
