/*
 * Returns the object held in randomHolder, cast to Random.
 */
package random.storage;

import java.util.Random;

import threads.ThreadStorage;

public final class RandomStore extends RandomProvider {
    public final ThreadStorage randomHolder = new ThreadStorage(1);

    @Override
    public final Random getRandom() {
        Object value = randomHolder.get();
        return (Random) value;
    }
}
