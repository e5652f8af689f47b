/*
 * Tests Convert's number parsing, the matching validity checks, and conversions from double to int
 * and back to text, each by comparing fixed inputs with expected results.
 */
package com.bribefen.convert;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

public class ConvertTest {

    @Test
    public void stringsBecomeNumbers() {
        assertEquals(-2.5, Convert.toDouble("-2.5"));
        assertEquals(16, Convert.toInt("16"));
        assertEquals(1.5f, Convert.toFloat("1.5"));
        // The result holds only if the division is done in double: 7.0 / 2 - 0.5 = 3.0, whereas
        // integer division would give 3 - 0.5 = 2.5.
        assertEquals(3.0, Convert.toDouble(7) / 2 - 0.5);
        assertThrows(NumberFormatException.class, () -> Convert.toInt("2.0"));
    }

    @Test
    public void validityChecksMatchTheConversions() {
        assertTrue(Convert.isDouble("1e-3"));
        assertFalse(Convert.isDouble("1e-"));
        assertTrue(Convert.isInt("-7"));
        assertFalse(Convert.isInt("7.0"));
        assertFalse(Convert.isFloat("x"));
    }

    @Test
    public void truncationAndRounding() {
        // toInt drops the fraction toward zero (2.7 to 2, -2.7 to -2), while toRoundedInt rounds
        // to nearest, taking 2.5 up to 3.
        assertEquals(2, Convert.toInt(2.7));
        assertEquals(-2, Convert.toInt(-2.7));
        assertEquals(3, Convert.toRoundedInt(2.5));
        assertEquals(-3, Convert.toRoundedInt(-2.7));
        assertEquals("0.25", Convert.toString(0.25));
    }
}
