package com.bribefen.myclasses;

/**
 * Computes the machine epsilon of a double: the smallest power of two which,
 * added to 1.0, gives a number greater than 1.0.
 */
public class MachineEpsilon {

    private static double epsilon = 0.0;

    public MachineEpsilon() {
    }

    /**
     * @return the double machine epsilon, computed the first time it is asked for.
     */
    public static double getEpsilon() {
        if (epsilon == 0.0) {
            double eps = 1.0;
            while (1.0 + eps / 2.0 > 1.0) {
                eps = eps / 2.0;
            }
            epsilon = eps;
        }
        return epsilon;
    }
}
