/*
 * Plain JUnit tests that hand four BlockTransform constructors to one shared check. The check
 * fills CipherState with seeded random values through reflection; no Android classes are involved.
 */
package com;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Random;
import java.util.function.Function;

public class BlockTransformTest {

    /**
     * getDeclaredFields is read once, so every state below is filled in the same field order.
     */
    private static final Field[] WORDS = CipherState.class.getDeclaredFields();

    private static CipherState randomState(long seed) throws IllegalAccessException {
        CipherState state = new CipherState();
        Random random = new Random(seed);
        for (Field word : WORDS) {
            word.setInt(state, random.nextInt());
        }
        return state;
    }

    /**
     * Runs the step on a random state and on bit 0 of that state alone: the bytes are left as
     * they were, the state changes, and since every bit position is worked independently, bit 0 of
     * each word is the same in both runs.
     */
    private static void check(Function<CipherState, BlockTransform> step) throws Exception {
        CipherState full = randomState(7);
        CipherState bit0 = randomState(7);
        // The same seed and field order give three identical starting states; this one is then
        // masked down to bit 0.
        for (Field word : WORDS) {
            word.setInt(bit0, word.getInt(bit0) & 1);
        }
        // A third identical copy is left unrun, so the loop can count which words the step
        // changed.
        CipherState before = randomState(7);
        byte[] input = {1, 2, 3};
        byte[] output = new byte[3];

        step.apply(full).apply(input, output);
        // Both runs use the same arrays, so a write in either run would show in the checks after.
        step.apply(bit0).apply(input, output);

        assertArrayEquals(new byte[] {1, 2, 3}, input);
        assertArrayEquals(new byte[3], output);
        int changed = 0;
        for (Field word : WORDS) {
            // The field name serves as the failure message and names the first word whose bit 0
            // differs.
            assertEquals(word.getName(), word.getInt(full) & 1, word.getInt(bit0) & 1);
            changed += word.getInt(full) != word.getInt(before) ? 1 : 0;
        }
        assertNotEquals(0, changed);
    }

    @Test
    public void bitsliceMixer() throws Exception {
        check(BitsliceMixer::new);
    }

    @Test
    public void bitsliceRound() throws Exception {
        check(state -> new BitsliceRound(state, (byte) 0));
    }

    @Test
    public void bitsliceRoundFunction() throws Exception {
        check(state -> new BitsliceRoundFunction(state, (byte) 0));
    }

    @Test
    public void blockRoundTransform() throws Exception {
        check(state -> new BlockRoundTransform(state, (byte) 0));
    }
}
