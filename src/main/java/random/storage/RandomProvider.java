package random.storage;

import java.util.Random;

/**
 * Hands out a Random.
 */
public abstract class RandomProvider {
    public abstract Random getRandom();
}
