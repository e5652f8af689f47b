/*
 * Supplies an integrand equal to the squared difference between a parsed function and an
 * approximation at x. The function f reads both fields without a null check, so both must be set
 * before any call.
 */
package com.bribefen.approxtool;

import com.bribefen.approx.Approx;
import com.bribefen.functionparser.FunctionParser;
import com.bribefen.integrator.IntegratorFuncAbstractClass;

public class ErrorFunc extends IntegratorFuncAbstractClass {
  private Approx approx = null;
  private FunctionParser funcParser;

  public ErrorFunc() {
  }

  public double f(double x){
    // Each call evaluates both functions twice, because the difference is squared by multiplying
    // it by itself.
    return (funcParser.evalFunc(x) - approx.evalFunc(x))
           * (funcParser.evalFunc(x) - approx.evalFunc(x));
  }


  public void setApprox(Approx approx) {
    this.approx = approx;
  }


  public Approx getApprox() {
    return approx;
  }


  public void setFuncParser(FunctionParser funcParser) {
    this.funcParser = funcParser;
  }


  public FunctionParser getFuncParser() {
    return funcParser;
  }

}
