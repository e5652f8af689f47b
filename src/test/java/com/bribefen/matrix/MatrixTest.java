/*
 * Checks that Matrix solves linear systems by plain, partial-pivot and scaled-pivot Gaussian
 * elimination followed by back substitution. A zero leading pivot defeats plain elimination but
 * not the pivoting forms. It also checks the tridiagonal solver, and matrix-vector and
 * matrix-matrix products, with and without transposing. The transpose products must follow later
 * changes to the entries or to the whole matrix.
 */
package com.bribefen.matrix;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.Test;

public class MatrixTest {

    /**
     * A times X equals B: the first row gives 2*2 + 3 - (-1) = 8, the second -6 - 3 - 2 = -11, the
     * third -4 + 3 - 2 = -3.
     */
    private static final double[][] A = { { 2, 1, -1 }, { -3, -1, 2 }, { -2, 1, 2 } };
    private static final double[] B = { 8, -11, -3 };
    private static final double[] X = { 2, 3, -1 };

    @Test
    public void eachGaussEliminationSolvesTheSystem() {
        Matrix plain = new Matrix(A, B);
        plain.gaussElim();
        assertArrayEquals(X, plain.backSub(), 1e-12);

        Matrix pivot = new Matrix(A, B);
        pivot.gaussElimPivot();
        assertArrayEquals(X, pivot.backSub(), 1e-12);

        // Building from A alone and then augmenting with B must give the same result as the
        // two-argument constructor.
        Matrix scaled = new Matrix(A);
        scaled.augmentA(B);
        scaled.gaussElimScaledPivot();
        assertArrayEquals(X, scaled.backSub(), 1e-12);
    }

    @Test
    public void pivotingGetsPastAZeroPivotThatPlainEliminationCannot() {
        // The zero in the top-left corner is the first pivot; the solution is x = 2, y = 1, since
        // 0*2 + 1 = 1 and 2 + 1 = 3.
        double[][] a = { { 0, 1 }, { 1, 1 } };
        double[] b = { 1, 3 };

        Matrix plain = new Matrix(a, b);
        plain.gaussElim();
        double[] bad = plain.backSub();
        // Only requires that at least one component comes out infinite or NaN after the division
        // by the zero pivot.
        assertFalse(Double.isFinite(bad[0]) && Double.isFinite(bad[1]));

        Matrix pivot = new Matrix(a, b);
        pivot.gaussElimPivot();
        assertArrayEquals(new double[] { 2, 1 }, pivot.backSub(), 1e-12);

        Matrix scaled = new Matrix(a, b);
        scaled.gaussElimScaledPivot();
        assertArrayEquals(new double[] { 2, 1 }, scaled.backSub(), 1e-12);
    }

    @Test
    public void tridiagonalSolve() {
        // 2 -1 0 0 / -1 2 -1 0 / 0 -1 2 -1 / 0 0 -1 2, stored as {sub, diag, super, rhs}.
        double[][] tri = { { 0, 2, -1, 1 }, { -1, 2, -1, 0 }, { -1, 2, -1, 0 }, { -1, 2, 0, 1 } };
        // Each tridiagonal row is copied into the first four columns of the augmented matrix
        // before elimination; the all-ones solution checks as 2 - 1 = 1 and -1 + 2 - 1 = 0.
        Matrix aug = new Matrix(new double[4][4], new double[4]);
        for (int i = 0; i < 4; i++) {
            System.arraycopy(tri[i], 0, aug.getAugAMatrix()[i], 0, 4);
        }
        aug.triDiagGaussElim();
        assertArrayEquals(new double[] { 1, 1, 1, 1 }, aug.triDiagBackSub(), 1e-12);
    }

    @Test
    public void multiplyAndTransposeMultiply() {
        Matrix m = new Matrix(new double[][] { { 1, 2 }, { 3, 4 }, { 5, 6 } });
        assertArrayEquals(new double[] { 5, 11, 17 }, m.times(new double[] { 1, 2 }), 0);
        // Transpose times (1, 2, 3) is 1 + 6 + 15 = 22 and 2 + 8 + 18 = 28.
        assertArrayEquals(new double[] { 22, 28 }, m.transposeTimes(new double[] { 1, 2, 3 }), 0);

        double[][] product = m.times(new Matrix(new double[][] { { 1, 0, 2 }, { 0, 1, 1 } }));
        assertArrayEquals(new double[] { 1, 2, 4 }, product[0], 0);
        assertArrayEquals(new double[] { 5, 6, 16 }, product[2], 0);

        // Transpose times itself: 1 + 9 + 25 = 35, 2 + 12 + 30 = 44, 4 + 16 + 36 = 56.
        double[][] normal = m.transposeTimes(m);
        assertArrayEquals(new double[] { 35, 44 }, normal[0], 0);
        assertArrayEquals(new double[] { 44, 56 }, normal[1], 0);

        // A changed matrix is transposed anew
        m.setEntry(0, 0, 0);
        // With the corner set to 0, the first column (0, 3, 5) dotted with (1, 2, 3) gives 21.
        assertArrayEquals(new double[] { 21, 28 }, m.transposeTimes(new double[] { 1, 2, 3 }), 0);
        m.setAMatrix(new double[][] { { 1, 2 } });
        // A new 1x2 matrix (1, 2), transposed and times 3, gives (3, 6).
        assertArrayEquals(new double[] { 3, 6 }, m.transposeTimes(new double[] { 3 }), 0);
    }
}
