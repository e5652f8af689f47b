/*
 * Drives the ApproxTool screen through named components of its test base. Each test turns on an
 * approximation's box and changes its degree with the buttons or fields. It then compares the
 * drawn curve with one computed directly by the approx classes on the same data. assertCurve also
 * checks the max and L2 error labels against sin(x), the function these tests expect on screen,
 * over [-2, 2] with data points -2 to 2.
 */
package com.bribefen.approxtool;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bribefen.approx.ChebyshevApprox;
import com.bribefen.approx.CubicSplinesApprox;
import com.bribefen.approx.LeastSquaresApprox;
import com.bribefen.approx.LegendreApprox;
import com.bribefen.functionfield.IntField;
import com.bribefen.functionparser.FunctionParser;
import com.bribefen.numberlabel.NumberLabel;
import com.bribefen.plotstuff2d.PlotStuff2D;

import java.awt.event.MouseEvent;
import java.text.NumberFormat;
import java.util.function.DoubleUnaryOperator;

import javax.swing.JLabel;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

/**
 * Each approximation's box, degree field and - / + buttons: its curve, its
 * error curve and its max and L2 error labels.
 */
public class ApproxToolApproximationsTest extends ApproxToolTestBase {


    /** The curve against an approximation computed here, and its labels against the error of the curve. */
    private void assertCurve(String curve, DoubleUnaryOperator expected, String label, double tolerance)
            throws Exception {
        // Each value of the curve array is paired with the dataX entry of the same index.
        double[] dataX = get("dataX");
        double[] y = get(curve);
        double max = 0;
        for (int i = 0; i < dataX.length; i++) {
            assertEquals(expected.applyAsDouble(dataX[i]), y[i], tolerance, curve + " at " + dataX[i]);
            // Only points inside [-2, 2] count toward the sampled max error.
            if (dataX[i] >= -2 && dataX[i] <= 2) {
                max = Math.max(max, Math.abs(Math.sin(dataX[i]) - y[i]));
            }
        }
        NumberLabel maxLabel = get(label + "MaxErrorLabel");
        NumberLabel l2Label = get(label + "L2ErrorLabel");
        assertTrue(maxLabel.isVisible() && l2Label.isVisible());
        // The error curve is sampled more finely than the curve, so its max is at least as large
        double shownMax = shown(maxLabel);
        // The shown max must be no more than 1e-5 below the sampled max and at most about 20%
        // above it.
        assertTrue(shownMax > max - 1e-5 && shownMax < 1.2 * max + 1e-5, label + " max error " + shownMax + " vs " + max);
        assertTrue(shown(l2Label) > 0);
    }

    /** The number that a label such as "maxError=0.02508" shows. */
    static double shown(NumberLabel label) throws Exception {
        String text = label.getText();
        // Parses what follows '=' with the default locale's NumberFormat, so "maxError=0.02508"
        // gives 0.02508. A ParseException surfaces through the throws clause.
        return NumberFormat.getInstance().parse(text.substring(text.indexOf('=') + 1)).doubleValue();
    }

    /**
     * Lagrange form of the polynomial through the points (x[i], sin x[i]). At t = x[k] every term
     * but the k-th has a zero factor, and the k-th term is sin x[k].
     */
    private static double lagrange(double[] x, double t) {
        double sum = 0;
        for (int i = 0; i < x.length; i++) {
            double term = Math.sin(x[i]);
            for (int j = 0; j < x.length; j++) {
                if (j != i) {
                    term *= (t - x[j]) / (x[i] - x[j]);
                }
            }
            sum += term;
        }
        return sum;
    }

    @Test
    public void interpolatingPolynomialAndSplines() throws Exception {
        double[] x = { -2, -1, 0, 1, 2 };
        tick("interpBox");
        // The tolerance is 1e-12 because both sides are the same polynomial through the five
        // points.
        assertCurve("interpY", t -> lagrange(x, t), "interp", 1e-12);
        tick("splineBox");
        CubicSplinesApprox spline = new CubicSplinesApprox(x, new double[] { Math.sin(-2), Math.sin(-1), 0,
            Math.sin(1), Math.sin(2) });
        spline.setNumPoints(5);
        spline.findCoeffs();
        assertCurve("splineY", spline::evalFunc, "spline", 1e-12);
        tick("interpBox");
        // Ticking the box a second time turns the approximation off and hides its labels.
        assertFalse(((NumberLabel) get("interpMaxErrorLabel")).isVisible());
    }


    private static final double[] X = { -2, -1, 0, 1, 2 };

    private static double[] sines(double[] x) {
        double[] y = new double[x.length];
        for (int i = 0; i < x.length; i++) {
            y[i] = Math.sin(x[i]);
        }
        return y;
    }

    private static FunctionParser sine() {
        FunctionParser parser = new FunctionParser();
        parser.parseExpression("sin(x)");
        return parser;
    }

    @Test
    public void leastSquaresDegreeUpToNMinusOne() throws Exception {
        tick("leastBox");
        // Built from the same five points as the screen, so it can be refitted at each degree the
        // buttons reach.
        LeastSquaresApprox least = new LeastSquaresApprox(X, sines(X));
        least.setNumPoints(5);
        for (int degree = 1; degree <= 4; degree++) {
            // Each click is expected to raise the degree by one, so the loop covers degrees 1 to
            // 4.
            click("leastDegreePlusButton");
            least.findCoeffs(degree);
            assertCurve("leastY", least::evalFunc, "least", 1e-10);
        }
        JTextField field = get("leastDegreeField");
        assertEquals("4", field.getText());
        // With five points, degree 4 is the highest. One more click leaves the text at 4 and shows
        // the field's error color.
        click("leastDegreePlusButton");
        assertEquals("4", field.getText());
        assertEquals(((IntField) field).getErrorColor(), field.getBackground());

        // A typed 5 is refused only when update is clicked, with a message that gives the limit.
        type("leastDegreeField", "5");
        click("updateButton");
        JLabel message = get("degreeErrorLabel");
        assertTrue(message.isVisible());
        assertEquals("Degree must be <= 4", message.getText());
        type("leastDegreeField", "0");
        // Minus at 0 leaves 0 and flags the field the same way.
        click("leastDegreeMinusButton");
        assertEquals("0", field.getText());
        assertEquals(((IntField) field).getErrorColor(), field.getBackground());
    }

    @Test
    public void chebyshevAndLegendreWithTheirNodes() throws Exception {
        tick("chebyshevBox");
        for (int i = 0; i < 3; i++) {
            // Three clicks are expected to reach degree 3, the degree of the ChebyshevApprox built
            // below.
            click("chebyshevDegreePlusButton");
        }
        ChebyshevApprox chebyshev = new ChebyshevApprox();
        chebyshev.setFuncParser(sine());
        chebyshev.setIntervalA(-2);
        chebyshev.setIntervalB(2);
        chebyshev.setDegree(3);
        chebyshev.findCoeffs();
        assertCurve("chebyshevY", chebyshev::evalFunc, "chebyshev", 1e-12);
        tick("chebyshevNodesBox");
        double[] nodesX = get("chebyshevNodesX");
        double[] nodesFuncY = get("chebyshevNodesFuncY");
        for (int i = 0; i <= 3; i++) {
            assertEquals(chebyshev.getNodes(i), nodesX[i], 1e-12);
            assertEquals(Math.sin(nodesX[i]), nodesFuncY[i], 1e-12);
        }
        // Degree 3 gives four nodes, one plot point for each.
        assertEquals(4, ((PlotStuff2D) get("chebyshevNodesPlot")).getNumPoints());
        // A degree out of range is flagged; the degree in use stays, so the next point added still works
        type("chebyshevDegreeField", "20");
        click("chebyshevDegreePlusButton");
        assertEquals("Degree must be <= 15", ((JLabel) get("degreeErrorLabel")).getText());
        // A left click at (20, 20) on the grapher must add a sixth data point while
        // chebyshevDegree stays at 3.
        click(get("grapher"), 20, 20, MouseEvent.BUTTON1);
        assertEquals(6, (int) get("numDataPoints"));
        assertEquals(3, (int) get("chebyshevDegree"));
        // Puts a valid degree back in the field.
        type("chebyshevDegreeField", "3");

        tick("legendreBox");
        // Degree 4 is typed and applied with update, so five Legendre nodes are expected.
        type("legendreDegreeField", "4");
        click("updateButton");
        LegendreApprox legendre = new LegendreApprox();
        legendre.setFuncParser(sine());
        legendre.setIntervalA(-2);
        legendre.setIntervalB(2);
        legendre.setDegree(4);
        legendre.findCoeffs();
        assertCurve("legendreY", legendre::evalFunc, "legendre", 1e-12);
        tick("legendreNodesBox");
        double[] legendreNodesX = get("legendreNodesX");
        assertEquals(legendre.getNodes(0), legendreNodesX[0], 1e-12);
        assertEquals(5, ((PlotStuff2D) get("legendreNodesPlot")).getNumPoints());

        // Minus lowers the degree to 3, and the curve must follow.
        click("legendreDegreeMinusButton");
        legendre.setDegree(3);
        legendre.findCoeffs();
        assertCurve("legendreY", legendre::evalFunc, "legendre", 1e-12);
    }

    @Test
    public void taylorAboutAWithNumericalAndSymbolicDerivatives() throws Exception {
        tick("taylorBox");
        // Sets the expansion point a = 0.5; the next three clicks give degree 3.
        enter(get("taylorAField"), "0.5");
        for (int i = 0; i < 3; i++) {
            click("taylorNPlusButton");
        }
        double a = 0.5;
        // Degree-3 Taylor polynomial of sin about a, using the derivatives sin, cos, -sin and
        // -cos.
        DoubleUnaryOperator taylor3 = t -> Math.sin(a) + Math.cos(a) * (t - a) - Math.sin(a) * Math.pow(t - a, 2) / 2
                - Math.cos(a) * Math.pow(t - a, 3) / 6;
        // This first curve is held only to 0.54, loose enough for derivatives found numerically.
        // After useNumericalDerivsBox is ticked, the test expects agreement to 1e-12.
        assertCurve("taylorY", taylor3, "taylor", 0.02 * 27);

        tick("useNumericalDerivsBox");
        click("taylorNPlusButton");
        // The fourth derivative of sin is sin, which adds sin(a)(t - a)^4 / 24.
        DoubleUnaryOperator taylor4 = t -> taylor3.applyAsDouble(t) + Math.sin(a) * Math.pow(t - a, 4) / 24;
        assertCurve("taylorY", taylor4, "taylor", 1e-12);
        click("taylorNMinusButton");
        // Going back down must restore the degree-3 curve exactly.
        assertCurve("taylorY", taylor3, "taylor", 1e-12);
    }

    @Test
    public void taylorBoxStartsAgainFromTheFunctionGraphed() throws Exception {
        tick("taylorBox");
        for (int i = 0; i < 3; i++) {
            click("taylorNPlusButton");
        }
        // Unticks the box, changes the function to exp(x), resets the graph and ticks the box
        // again, so the curve must be recomputed for the new function.
        tick("taylorBox");
        type("funcField", "exp(x)");
        click("graphResetButton");
        tick("taylorBox");
        double[] dataX = get("dataX");
        double[] taylorY = get("taylorY");
        for (int i = 0; i < dataX.length; i++) {
            double t = dataX[i];
            // The expected curve is the degree-3 Taylor polynomial of exp about 0, 1 + t + t^2/2 +
            // t^3/6, held to 0.05.
            assertEquals(1 + t + t * t / 2 + t * t * t / 6, taylorY[i], 0.05, "at " + t);
        }
    }
}
