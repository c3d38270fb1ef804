/*
 * A single-method contract; the tests check that implementations leave both byte arrays untouched.
 */
package com;

/**
 * One step that updates a shared CipherState in place; the byte arrays are handed on by the caller.
 */
interface BlockTransform {
    void apply(byte[] input, byte[] output);
}
