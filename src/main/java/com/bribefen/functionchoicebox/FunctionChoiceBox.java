package com.bribefen.functionchoicebox;

import javax.swing.text.JTextComponent;

/**
 * @name FunctionChoiceBox
 * <h2>The functions a user can type into a function field, as GrapherMenuBar's Function Help
 * menu lists them.  Entry 0 of the lists is no function; a subclass fills the lists with
 * the functions its parser takes.</h2>
 */
public abstract class FunctionChoiceBox {

  /** The name of each function; entry 0 is no function. */
  protected String[] functionName = null;
  /** Each function as it is typed into a field, e.g. "sin(x)". */
  protected String[] functionSyntax = null;

  /**
   * Returns the function names; entry 0 is no function.
   * @return the function names.
   */
  public String[] getFunctionName() {
    return functionName;
  }

  /**
   * Returns a function's name and how it is typed, as the Function Help menu shows it.
   * @param index the function's entry.
   * @return the name and the syntax of the function.
   */
  public String getFunctionNameAndSyntax(int index) {
    return functionName[index] + ":  " + functionSyntax[index];
  }

  /**
   * Types a function into a text field at its caret.
   * @param index the function's entry.
   * @param textComponent the field that last had focus; null when no field has had it yet.
   */
  public void insertFunctionString(int index, JTextComponent textComponent) {
    if (textComponent != null) {
      textComponent.replaceSelection(functionSyntax[index]);
    }
  }
}
