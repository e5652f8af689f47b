/*
 * Checks that with stop values on, a Slider takes 1.0 until an upper stop of 0.75 is set, after
 * which setting 1.0 leaves it at 0.75.
 */
package com.bribefen.slider;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class SliderTest {
    static {
        System.setProperty("java.awt.headless", "true");
    }

    @Test
    void stopValuesLimitTheTravelOnlyWhereTheyAreSet() {
        Slider s = new Slider();
        s.setUsingStopValue(true);
        s.setDoubleVal(1.0);
        assertEquals(1.0, s.getDoubleVal(), 0);
        s.setDoubleUpperStopVal(0.75);
        s.setDoubleVal(1.0);
        assertEquals(0.75, s.getDoubleVal(), 0);
    }
}
