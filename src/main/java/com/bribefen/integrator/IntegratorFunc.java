package com.bribefen.integrator;

import com.bribefen.functionfield.FunctionField;
import com.bribefen.functionparser.FunctionParser;

/**
 * The function class to be used with any numerical integrator class
 */
public class IntegratorFunc extends IntegratorFuncAbstractClass {

    private FunctionParser funcParser; //contains the parser that holds the function to define f(x)
    private String funcInput; //contains the string imported for the function
    private String funcVariable; //contains the string imported for the independent variable

    public double f(double x) {
        // Throws NullPointerException while funcParser is null, as after the no-argument
        // constructor until setFuncParser is called.
        return funcParser.evalFunc(x);
    }

    public IntegratorFunc() {
        super();
    }

    /**
     * Constructor for IntegratorFunc object
     *
     * @param funcInput the function input as a string
     * @param funcVariable the variable to be integrated with respect to
     */
    public IntegratorFunc(String funcInput, String funcVariable) {
        this.funcParser = new FunctionParser();
        this.funcVariable = funcVariable;
        this.funcParser.setVariable(funcVariable);
        this.funcInput = funcInput;
        this.funcParser.parseExpression(funcInput);
        // Parse errors are not thrown; callers must check isFuncHasError and getErrorInfo.
        if(funcParser.funcHasError()){
            this.funcHasError = true;
            this.errorInfo = funcParser.getFuncErrorInfo();
        }
    }

    /**
     * Constructor for IntegratorFunc object
     *
     * @param funcParser the function within a function parser
     * @param funcInput the function input as a string
     * @param funcVariable the variable to be integrated with respect to
     */
    public IntegratorFunc(FunctionParser funcParser, String funcInput, String funcVariable) {
        // setVariable and parseExpression run on the caller's parser object, not a new one.
        this.funcParser = funcParser;
        this.funcVariable = funcVariable;
        this.funcParser.setVariable(funcVariable);
        this.funcInput = funcInput;
        this.funcParser.parseExpression(funcInput);
        if(this.funcParser.funcHasError()){
            this.funcHasError = true;
            this.errorInfo = funcParser.getFuncErrorInfo();
        }
    }

    /**
     * Constructor for IntegratorFunc using a function field to define f(x)
     *
     * @param funcField the function field holding the parser for f(x)
     */
    public IntegratorFunc(FunctionField funcField) {
        // funcInput and funcVariable stay null here, and the parser is taken even when the field
        // reports an error.
        if(funcField.hasError()){
            this.funcHasError = true;
            this.errorInfo = funcField.getErrorInfo();
        }
        this.funcParser = funcField.getParser();
    }

    public FunctionParser getFuncParser() {
        return funcParser;
    }

    public void setFuncParser(FunctionParser funcParser) {
        this.funcParser = funcParser;
    }

    public String getFuncInput() {
        return funcInput;
    }

    public void setFuncInput(String funcInput) {
        this.funcInput = funcInput;
        this.funcParser.parseExpression(funcInput);
        // Unlike the constructors, this also clears an earlier error when the parser reports none.
        this.funcHasError = this.funcParser.funcHasError();
        this.errorInfo = funcParser.getFuncErrorInfo();
    }

    public String getFuncVariable() {
        return funcVariable;
    }

    public void setFuncVariable(String funcVariable) {
        this.funcVariable = funcVariable;
        // The expression is not parsed again here.
        this.funcParser.setVariable(funcVariable);
    }
    private boolean funcHasError = false;
    private String errorInfo;

    public boolean isFuncHasError() {
        return funcHasError;
    }

    public void setFuncHasError(boolean funcHasError) {
        this.funcHasError = funcHasError;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(String errorInfo){
        this.errorInfo = errorInfo;
    }
}
