/*
 * Defines the single-variable function f(x) that every integrator samples.
 */
package com.bribefen.integrator;

public abstract class IntegratorFuncAbstractClass {
    public abstract double f(double x);
}
