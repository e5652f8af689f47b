package com.bribefen.functionchoicebox;

import com.bribefen.functionparser.FunctionParser;

/**
 * @name RealFunctionChoiceBox
 * <h2>The real functions of x that FunctionParser takes, from its FUNCTION_NAMES list,
 * each typed as name(x).</h2>
 */
public class RealFunctionChoiceBox extends FunctionChoiceBox {

  /** Fills the lists from FunctionParser.FUNCTION_NAMES, after the entry for no function. */
  public RealFunctionChoiceBox() {
    int numFunctions = FunctionParser.FUNCTION_NAMES.length;
    functionName = new String[numFunctions + 1];
    functionSyntax = new String[numFunctions + 1];
    functionName[0] = "no function";
    functionSyntax[0] = "";
    for (int i = 1; i <= numFunctions; i++) {
      functionName[i] = FunctionParser.FUNCTION_NAMES[i - 1];
      functionSyntax[i] = functionName[i] + "(x)";
    }
  }
}
