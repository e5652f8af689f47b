package com.bribefen.functionparser;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Parses a real function of one variable typed as text, evaluates it, and
 * computes its derivatives symbolically.
 * <p>
 * It takes numbers, the variable, + - * / ^, unary minus, parentheses, the
 * constants pi and e, and the functions of FUNCTION_NAMES, each applied as
 * name(argument). Text that cannot be parsed sets the error state, with its
 * info; it never throws.
 * </p>
 * <p>
 * Right after parsing, evalDeriv evaluates the function itself; each call of
 * computeDeriv replaces the current derivative by its own derivative.
 * evalFunc always evaluates the function and never disturbs that chain.
 * </p>
 */
public class FunctionParser {

    /** The functions that the parser takes: the one list that the function menus show too. */
    public static final String[] FUNCTION_NAMES = { "sin", "cos", "tan", "asin", "acos", "atan",
        "sinh", "cosh", "tanh", "exp", "ln", "log", "sqrt", "abs" };

    /** A node of the expression tree. Nodes are never changed once made, so trees share them. */
    private static final class Node {
        final char op;      // 'n' number, 'v' variable, 'f' function, '~' negation, or + - * / ^
        final double val;
        final String name;
        final Node left;
        final Node right;

        Node(char op, double val, String name, Node left, Node right) {
            this.op = op;
            this.val = val;
            this.name = name;
            this.left = left;
            this.right = right;
        }

        // Equal when made of the same operation on the same (identical) nodes
        @Override
        public boolean equals(Object o) {
            Node n = (Node) o;
            return op == n.op && Double.compare(val, n.val) == 0 && Objects.equals(name, n.name)
                    && left == n.left && right == n.right;
        }

        @Override
        public int hashCode() {
            return Objects.hash(op, val, name, System.identityHashCode(left), System.identityHashCode(right));
        }
    }

    /** The nodes made so far, so that equal subexpressions are one node and derived once */
    private final Map<Node, Node> nodes = new HashMap<Node, Node>();

    private final Node ZERO = num(0.0);
    private final Node ONE = num(1.0);
    private final Node TWO = num(2.0);

    private String variable = "x";
    private String funcInput = null;
    private Node func = null;
    private Node deriv = null;
    private boolean funcHasError = false;
    private String funcErrorInfo = "";

    // Parsing state
    private String text;
    private int pos;

    public FunctionParser() {
    }

    /**
     * Sets the name of the variable ("x" unless set).
     */
    public void setVariable(String variable) {
        this.variable = variable;
    }

    /**
     * Stores the text of the function, parses it and sets the error state.
     */
    public void parseExpression(String funcInput) {
        this.funcInput = funcInput;
        parseExpression();
    }

    /**
     * Parses the stored text again; the derivative chain starts again at the function itself.
     */
    public void parseExpression() {
        func = null;
        deriv = null;
        nodes.clear();
        funcHasError = false;
        funcErrorInfo = "";
        try {
            text = (funcInput == null) ? "" : funcInput;
            pos = 0;
            if (peek() == 0) {
                throw new IllegalArgumentException("The function is empty");
            }
            Node tree = parseSum();
            if (peek() != 0) {
                throw new IllegalArgumentException("Unexpected '" + text.charAt(pos) + "' at position " + (pos + 1));
            }
            func = tree;
            deriv = tree;
        } catch (IllegalArgumentException ex) {
            funcHasError = true;
            funcErrorInfo = ex.getMessage();
        }
    }

    public String getFuncInput() {
        return funcInput;
    }

    public boolean funcHasError() {
        return funcHasError;
    }

    /**
     * @return what is wrong with the function, in words ("" when nothing is).
     */
    public String getFuncErrorInfo() {
        return funcErrorInfo;
    }

    /**
     * @return the value of the function at x (NaN when the function has an error).
     */
    public double evalFunc(double x) {
        return (func == null) ? Double.NaN : eval(func, x, null);
    }

    /**
     * @return the value of the current derivative at x (NaN when the function has an error).
     */
    public double evalDeriv(double x) {
        return (deriv == null) ? Double.NaN : eval(deriv, x, new IdentityHashMap<Node, Double>());
    }

    /**
     * Replaces the current derivative by its own derivative.
     */
    public void computeDeriv() {
        if (deriv != null) {
            deriv = derivative(deriv, new IdentityHashMap<Node, Node>());
        }
    }

    public boolean derivHasError() {
        return deriv == null;
    }

    // ---------------------------------------------------------------- parsing

    private char peek() {
        while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) {
            pos++;
        }
        return (pos < text.length()) ? text.charAt(pos) : 0;
    }

    private boolean accept(char c) {
        if (peek() == c) {
            pos++;
            return true;
        }
        return false;
    }

    // sum := product (('+' | '-') product)*
    private Node parseSum() {
        Node node = parseProduct();
        while (true) {
            if (accept('+')) {
                node = make('+', node, parseProduct());
            } else if (accept('-')) {
                node = make('-', node, parseProduct());
            } else {
                return node;
            }
        }
    }

    // product := unary (('*' | '/') unary)*
    private Node parseProduct() {
        Node node = parseUnary();
        while (true) {
            if (accept('*')) {
                node = make('*', node, parseUnary());
            } else if (accept('/')) {
                node = make('/', node, parseUnary());
            } else {
                return node;
            }
        }
    }

    // unary := ('-' | '+') unary | power
    private Node parseUnary() {
        if (accept('-')) {
            return make('~', parseUnary(), null);
        }
        if (accept('+')) {
            return parseUnary();
        }
        return parsePower();
    }

    // power := primary ('^' unary)?     (right associative: 2^3^2 = 2^(3^2), -x^2 = -(x^2))
    private Node parsePower() {
        Node base = parsePrimary();
        if (accept('^')) {
            return make('^', base, parseUnary());
        }
        return base;
    }

    // primary := number | name | name '(' sum ')' | '(' sum ')'
    private Node parsePrimary() {
        char c = peek();
        if (c == 0) {
            throw new IllegalArgumentException("The function ends too soon");
        }
        if (accept('(')) {
            Node inside = parseSum();
            if (!accept(')')) {
                throw new IllegalArgumentException("A ')' is missing");
            }
            return inside;
        }
        if (Character.isDigit(c) || c == '.') {
            return parseNumber();
        }
        if (Character.isLetter(c)) {
            int start = pos;
            while (pos < text.length() && Character.isLetterOrDigit(text.charAt(pos))) {
                pos++;
            }
            String name = text.substring(start, pos);
            if (name.equals(variable)) {
                return node('v', 0.0, null, null, null);
            }
            if (name.equals("pi")) {
                return num(Math.PI);
            }
            if (name.equals("e")) {
                return num(Math.E);
            }
            for (String f : FUNCTION_NAMES) {
                if (f.equals(name)) {
                    if (!accept('(')) {
                        throw new IllegalArgumentException("A '(' must follow " + name);
                    }
                    Node argument = parseSum();
                    if (!accept(')')) {
                        throw new IllegalArgumentException("A ')' is missing after " + name + "(");
                    }
                    return make('f', argument, name);
                }
            }
            throw new IllegalArgumentException("Unknown name: " + name);
        }
        throw new IllegalArgumentException("Unexpected '" + c + "' at position " + (pos + 1));
    }

    private Node parseNumber() {
        int start = pos;
        while (pos < text.length() && (Character.isDigit(text.charAt(pos)) || text.charAt(pos) == '.')) {
            pos++;
        }
        // An exponent: 1e-3, 2.5E4 (but not 2e alone, which is not a number)
        if (pos < text.length() && (text.charAt(pos) == 'e' || text.charAt(pos) == 'E')) {
            int mark = pos + 1;
            if (mark < text.length() && (text.charAt(mark) == '+' || text.charAt(mark) == '-')) {
                mark++;
            }
            if (mark < text.length() && Character.isDigit(text.charAt(mark))) {
                pos = mark;
                while (pos < text.length() && Character.isDigit(text.charAt(pos))) {
                    pos++;
                }
            }
        }
        String number = text.substring(start, pos);
        try {
            return num(Double.parseDouble(number));
        } catch (NumberFormatException ex) {
            throw new IllegalArgumentException("Bad number: " + number);
        }
    }

    // ------------------------------------------------------------- evaluation

    private static double eval(Node node, double x, Map<Node, Double> memo) {
        if (memo != null) {
            Double known = memo.get(node);
            if (known != null) {
                return known;
            }
        }
        double val;
        switch (node.op) {
            case 'n': val = node.val; break;
            case 'v': val = x; break;
            case '~': val = -eval(node.left, x, memo); break;
            case '+': val = eval(node.left, x, memo) + eval(node.right, x, memo); break;
            case '-': val = eval(node.left, x, memo) - eval(node.right, x, memo); break;
            case '*': val = eval(node.left, x, memo) * eval(node.right, x, memo); break;
            case '/': val = eval(node.left, x, memo) / eval(node.right, x, memo); break;
            case '^': val = Math.pow(eval(node.left, x, memo), eval(node.right, x, memo)); break;
            default: val = function(node.name, eval(node.left, x, memo));
        }
        if (memo != null) {
            memo.put(node, val);
        }
        return val;
    }

    private static double function(String name, double u) {
        switch (name) {
            case "sin": return Math.sin(u);
            case "cos": return Math.cos(u);
            case "tan": return Math.tan(u);
            case "asin": return Math.asin(u);
            case "acos": return Math.acos(u);
            case "atan": return Math.atan(u);
            case "sinh": return Math.sinh(u);
            case "cosh": return Math.cosh(u);
            case "tanh": return Math.tanh(u);
            case "exp": return Math.exp(u);
            case "ln": return Math.log(u);
            case "log": return Math.log10(u);
            case "sqrt": return Math.sqrt(u);
            default: return Math.abs(u);
        }
    }

    // ------------------------------------------------------------- derivative

    private Node derivative(Node node, Map<Node, Node> memo) {
        Node known = memo.get(node);
        if (known != null) {
            return known;
        }
        Node u = node.left;
        Node v = node.right;
        Node d;
        switch (node.op) {
            case 'n': d = ZERO; break;
            case 'v': d = ONE; break;
            case '~': d = make('~', derivative(u, memo), null); break;
            case '+':
            case '-': d = make(node.op, derivative(u, memo), derivative(v, memo)); break;
            case '*':
                d = make('+', make('*', derivative(u, memo), v), make('*', u, derivative(v, memo)));
                break;
            case '/':
                // (u/v)' = u'/v - u v' v^(-2): powers of v rise by one with each derivative
                d = make('-', make('/', derivative(u, memo), v),
                        make('*', make('*', u, derivative(v, memo)), make('^', v, num(-2.0))));
                break;
            case '^':
                if (!hasVariable(v)) {
                    // (u^c)' = c u^(c-1) u'
                    d = make('*', make('*', v, make('^', u, make('-', v, ONE))), derivative(u, memo));
                } else {
                    // (u^v)' = u^v (v' ln(u) + v u'/u)
                    d = make('*', node, make('+', make('*', derivative(v, memo), make('f', u, "ln")),
                            make('/', make('*', v, derivative(u, memo)), u)));
                }
                break;
            default:
                d = make('*', outerDerivative(node.name, u, node), derivative(u, memo));
        }
        memo.put(node, d);
        return d;
    }

    // The derivative of the function 'name' at u, before the chain rule's factor u'.
    private Node outerDerivative(String name, Node u, Node node) {
        switch (name) {
            case "sin": return make('f', u, "cos");
            case "cos": return make('~', make('f', u, "sin"), null);
            case "tan": return make('/', ONE, make('^', make('f', u, "cos"), TWO));
            case "asin": return make('/', ONE, make('f', make('-', ONE, make('^', u, TWO)), "sqrt"));
            case "acos": return make('~', make('/', ONE, make('f', make('-', ONE, make('^', u, TWO)), "sqrt")), null);
            case "atan": return make('/', ONE, make('+', ONE, make('^', u, TWO)));
            case "sinh": return make('f', u, "cosh");
            case "cosh": return make('f', u, "sinh");
            case "tanh": return make('/', ONE, make('^', make('f', u, "cosh"), TWO));
            case "exp": return node;
            case "ln": return make('/', ONE, u);
            case "log": return make('/', ONE, make('*', u, num(Math.log(10.0))));
            case "sqrt": return make('/', ONE, make('*', TWO, node));
            default: return make('/', u, node);   // abs
        }
    }

    private static boolean hasVariable(Node node) {
        if (node == null || node.op == 'n') {
            return false;
        }
        return node.op == 'v' || hasVariable(node.left) || hasVariable(node.right);
    }

    private Node num(double val) {
        return node('n', val, null, null, null);
    }

    private Node node(char op, double val, String name, Node left, Node right) {
        Node made = new Node(op, val, name, left, right);
        Node known = nodes.putIfAbsent(made, made);
        return (known == null) ? made : known;
    }

    private static boolean isNum(Node node, double val) {
        return node.op == 'n' && node.val == val;
    }

    /**
     * Makes a node, folding constants and dropping the 0s and 1s that the
     * derivative rules bring, so that repeated derivatives stay small.
     * For 'f', name is the function's name; for '~', right is null.
     */
    private Node make(char op, Node left, Object right) {
        if (op == 'f') {
            String name = (String) right;
            return (left.op == 'n') ? num(function(name, left.val)) : node('f', 0.0, name, left, null);
        }
        Node r = (Node) right;
        if (op == '~') {
            if (left.op == 'n') {
                return num(-left.val);
            }
            return (left.op == '~') ? left.left : node('~', 0.0, null, left, null);
        }
        if (left.op == 'n' && r.op == 'n') {
            Node folded = new Node(op, 0.0, null, left, r);
            return num(eval(folded, 0.0, null));
        }
        switch (op) {
            case '+':
                if (isNum(left, 0.0)) return r;
                if (isNum(r, 0.0)) return left;
                break;
            case '-':
                if (isNum(r, 0.0)) return left;
                if (isNum(left, 0.0)) return make('~', r, null);
                break;
            case '*':
                if (isNum(left, 0.0) || isNum(r, 0.0)) return ZERO;
                if (isNum(left, 1.0)) return r;
                if (isNum(r, 1.0)) return left;
                break;
            case '/':
                if (isNum(left, 0.0)) return ZERO;
                if (isNum(r, 1.0)) return left;
                break;
            case '^':
                if (isNum(r, 0.0)) return ONE;
                if (isNum(r, 1.0)) return left;
                break;
            default:
        }
        return node(op, 0.0, null, left, r);
    }
}
