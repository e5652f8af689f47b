/*
 * Integrates func with Gauss-Legendre quadrature. findNodesAndWeights places the roots of the
 * degree-numNodes Legendre polynomial on an interval, together with their weights, into the nodes
 * and weights arrays. integrate(a, b) then sums weights[i]·f(nodes[i]) over whatever those arrays
 * hold. Because the arrays are shared state, every integrating method calls findNodesAndWeights
 * for an interval right before summing over it. setNumNodes must run first because it sizes both
 * arrays; while numNodes is still 0, every integral is 0.
 */
package com.bribefen.integrator;

import com.bribefen.convert.Convert;

/**
 * Class to implement integration using Gauss-Legendre quadrature
 */
public class GaussLegendreQuadrature extends Integrator {
    private int numNodes; //number of nodes per interval
    private double[] nodes; //holds the needed nodes for each Gaussian quadrature interval
    private double[] weights; //holds the corresponding weights for each interval

    public GaussLegendreQuadrature() {
        super();
    }

    public GaussLegendreQuadrature(IntegratorFunc func, int numPoints) {
        super(func, numPoints);
    }


    public void integrateGenerateDataSet()  {
        dataX = new double[numPoints];
        dataY = new double[numPoints];
        // numPoints − 1 equal panels; for example a = 0, b = 1, numPoints = 5 gives panels of
        // width 0.25.
        double deltaX = (b - a) / Convert.toDouble(numPoints - 1);
        dataX[0] = a;
        dataY[0] = 0.0;
        for (int i = 1; i <= numPoints - 1; i++) {
            dataX[i] = a + i * deltaX;
            findNodesAndWeights(dataX[i-1], dataX[i]); //need to locate nodes and weights for each subinterval
            dataY[i] = dataY[i - 1] + integrate(dataX[i - 1], dataX[i]);
        }
    }

    public void integrateBackwardsGenerateDataSet()   {
        dataX = new double[numPoints];
        dataY = new double[numPoints];
        double deltaX = (b - a) / Convert.toDouble(numPoints - 1);
        dataX[0] = b;
        dataY[0] = 0.0;
        for (int i = 1; i <= numPoints - 1; i++) {
            dataX[i] = b - i * deltaX;
            findNodesAndWeights(dataX[i-1], dataX[i]); //need to locate nodes and weights for each subinterval
            // integrate ignores these arguments. The sign comes from nodes built on [x(i−1), x(i)]
            // with x(i) < x(i−1), which makes xHalf, and so every weight, negative.
            dataY[i] = dataY[i - 1] + integrate(dataX[i], dataX[i - 1]);
        }
    }

    public double integrate()  {
        findNodesAndWeights(a, b);
        return integrate(a, b);
    }

    /**
     * Sums numPoints − 1 panels, rebuilding the nodes for each one; with numPoints of 1 the loop
     * does not run and 0 is returned.
     */
    public double integrateWithNumPoints()   {
        double deltaX = (b - a) / Convert.toDouble(numPoints - 1);
        double val = 0.0;
        for (int i = 1; i <= numPoints - 1; i++) {
            findNodesAndWeights(a + (i - 1) * deltaX, a + i * deltaX); //need to locate nodes and weights for each subinterval
            val = val + integrate(a + (i - 1) * deltaX, a + i * deltaX);
        }

        return val;
    }

    /**
     * Ignores a and b and uses the nodes and weights last placed, so the preceding
     * findNodesAndWeights call must be for the same interval.
     */
    protected double integrate(double a, double b)  {
        double val = 0.0;
        for(int i = 0; i <= numNodes - 1; i++){ //sum over number of matching nodes and weights
            val = val + weights[i] * func.f(nodes[i]);
        }

        return val;
    }

    public double integrateBackwards()   {
        return -integrate();
    }

    public void findNodesAndWeights(){
        findNodesAndWeights(a, b);
    }

    /**
     * Finds each root z in (−1, 1) by Newton's method until a step is at most eps, then maps it to
     * [a, b].
     */
    private void findNodesAndWeights(double a, double b){
        double eps = 3.0E-14; //precision desired
        // Roots come in ± pairs, so only m = (numNodes + 1)/2 are solved. For odd numNodes the
        // last one is 0 and fills the middle slot twice with the same value.
        int m = (numNodes + 1) / 2;
        double xAvg = 0.5 * (a + b);
        double xHalf = 0.5 * (b - a);
        double z = 0;
        double z1 = 0;
        double p1 = 0;
        double p2 = 0;
        double p3 = 0;
        double pp = 0;
        for (int i = 1; i <= m; i++) {
            // Starting guess near the i-th root; for numNodes = 2 it is cos(0.3π) ≈ 0.588, which
            // converges to 1/√3 ≈ 0.577.
            z = Math.cos(Math.PI * (i - 0.25) / (numNodes + 0.5));
            do {
                p1 = 1.0;
                p2 = 0.0;
                // Recurrence j·P(j) = (2j − 1)·z·P(j−1) − (j − 1)·P(j−2), leaving P(n) in p1 and
                // P(n−1) in p2.
                for (int j = 1; j <= numNodes; j++) {
                    p3 = p2;
                    p2 = p1;
                    p1 = ((2.0 * j - 1.0) * z * p2 - (j - 1.0) * p3) / j;
                }
                // Derivative P'(n) = n·(z·P(n) − P(n−1))/(z² − 1), used both for the Newton step
                // and for the weight.
                pp = numNodes * (z * p1 - p2) / (z * z - 1.0);
                z1 = z;
                z = z1 - p1 / pp;
            } while (Math.abs(z - z1) > eps);

            // Nodes are xAvg ∓ xHalf·z, and the weight is 2·xHalf/((1 − z²)·P'²). For numNodes = 2
            // on [−1, 1], P' = √3 at z = 1/√3, giving weight 2/((2/3)·3) = 1.
            nodes[i - 1] = xAvg - xHalf * z;
            nodes[numNodes - i] = xAvg + xHalf * z;
            weights[i - 1] = 2.0 * xHalf / ((1.0 - z * z) * pp * pp);
            weights[numNodes - i] = weights[i - 1];
        }
    }

    public int getNumNodes() {
        return numNodes;
    }

    /**
     * Replaces both arrays with new zeroed ones of this size, so the nodes must be rebuilt before
     * the next sum.
     */
    public void setNumNodes(int numNodes) {
        this.numNodes = numNodes;
        nodes = new double[numNodes];
        weights = new double[numNodes];
    }

    public double getNodes(int index) {
        return nodes[index];
    }

    public double[] getNodes() {
        return nodes;
    }

    public void setNodes(int index, double nodes) {
        this.nodes[index] = nodes;
    }

    public void setNodes(double[] nodes) {
        this.nodes = nodes;
    }

    public double getWeights(int index) {
        return weights[index];
    }

    public double[] getWeights() {
        return weights;
    }

    public void setWeights(int index, double weights) {
        this.weights[index] = weights;
    }

    public void setWeights(double[] weights) {
        this.weights = weights;
    }
}
