/*
 * Collects static entry points that each forward their arguments unchanged to a static method of
 * the same name in a sibling class and return its result. The targets are w_2, x_2, z_2, o_2, p_2,
 * s_2, u_2 and v_2, chosen per method, so a caller needs only n_2. None of the methods keeps state
 * or adds logic, so any behaviour, including what happens on null or out-of-range arguments, comes
 * from the target method.
 */
package kotlin.text;

import function.Function1;
import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Extends z_2, yet its static methods hide any z_2 method with the same signature, so calls
 * through n_2 reach the methods below.
 */
public final class n_2 extends z_2 {
    /**
     * The target class is chosen per method, not by name: A goes to w_2 while A0 goes to x_2.
     */
    public static boolean A(String s, String other, int i, boolean flag) {
        return w_2.A(s, other, i, flag);
    }

    /**
     * Forwards all five arguments in their order, the trailing int and Object included.
     */
    public static String A0(String s, String other, String value, int i, Object o) {
        return x_2.A0(s, other, value, i, o);
    }

    public static boolean B(String s, String other, boolean flag) {
        return w_2.B(s, other, flag);
    }

    public static String B0(String s, char c, String other) {
        return x_2.B0(s, c, other);
    }

    public static boolean C(String s, String other, int i, boolean flag, int j, Object o) {
        return w_2.C(s, other, i, flag, j, o);
    }

    public static boolean D(String s, String other, boolean flag, int i, Object o) {
        return w_2.D(s, other, flag, i, o);
    }

    public static String D0(String s, char c, String other, int i, Object o) {
        return x_2.D0(s, c, other, i, o);
    }

    public static String E0(String s, String other, String value, int i, Object o) {
        return x_2.E0(s, other, value, i, o);
    }

    public static boolean G(CharSequence sequence, CharSequence other, boolean flag) {
        return x_2.G(sequence, other, flag);
    }

    public static boolean H(CharSequence sequence, char c, boolean flag, int i, Object o) {
        return x_2.H(sequence, c, flag, i, o);
    }

    public static String H0(String s, char c, String other, int i, Object o) {
        return x_2.H0(s, c, other, i, o);
    }

    public static boolean I(CharSequence sequence, CharSequence other, boolean flag, int i, Object o) {
        return x_2.I(sequence, other, flag, i, o);
    }

    public static String I0(String s, String other, String value, int i, Object o) {
        return x_2.I0(s, other, value, i, o);
    }

    public static boolean K(CharSequence sequence, CharSequence other, boolean flag, int i, Object o) {
        return x_2.K(sequence, other, flag, i, o);
    }

    public static String L0(String s, char c, String other, int i, Object o) {
        return x_2.L0(s, c, other, i, o);
    }

    public static String M0(String s, String other, String value, int i, Object o) {
        return x_2.M0(s, other, value, i, o);
    }

    /**
     * Returns the int result of x_2.N as is.
     */
    public static int N(CharSequence sequence) {
        return x_2.N(sequence);
    }

    public static CharSequence N0(CharSequence sequence) {
        return x_2.N0(sequence);
    }

    public static CharSequence O0(CharSequence sequence) {
        return x_2.O0(sequence);
    }

    public static String P0(String s, char... chars) {
        return x_2.P0(s, chars);
    }

    /**
     * Calls z_2.Q0 by its class name because an unqualified Q0(s, i) here would bind to this
     * hiding method and recurse without end; the same holds for R0, S0, T0, U0, W0 and X0.
     */
    public static String Q0(String s, int i) {
        return z_2.Q0(s, i);
    }

    public static CharSequence R0(CharSequence sequence, int i) {
        return z_2.R0(sequence, i);
    }

    public static int S(CharSequence sequence, char c, int i, boolean flag, int j, Object o) {
        return x_2.S(sequence, c, i, flag, j, o);
    }

    public static String S0(String s, int i) {
        return z_2.S0(s, i);
    }

    public static int T(CharSequence sequence, String s, int i, boolean flag, int j, Object o) {
        return x_2.T(sequence, s, i, flag, j, o);
    }

    public static char T0(CharSequence sequence) {
        return z_2.T0(sequence);
    }

    public static CharSequence U0(CharSequence sequence) {
        return z_2.U0(sequence);
    }

    public static String W0(String s, int i) {
        return z_2.W0(s, i);
    }

    public static int X(CharSequence sequence, char c, int i, boolean flag, int j, Object o) {
        return x_2.X(sequence, c, i, flag, j, o);
    }

    public static String X0(String s, int i) {
        return z_2.X0(s, i);
    }

    public static int Y(CharSequence sequence, String s, int i, boolean flag, int j, Object o) {
        return x_2.Y(sequence, s, i, flag, j, o);
    }

    /**
     * Declares IOException because o_2.a does, so callers must catch or rethrow it; the
     * appendable, value and transform are passed on unchanged.
     */
    public static void a(Appendable appendable, Object o, Function1 transform) throws IOException {
        o_2.a(appendable, o, transform);
    }

    /**
     * Every method from here down to i forwards to p_2 or s_2.
     */
    public static String f(String s) {
        return p_2.f(s);
    }

    public static String h(String s, String other, int i, Object o) {
        return p_2.h(s, other, i, o);
    }

    public static String h0(String s, CharSequence sequence) {
        return x_2.h0(s, sequence);
    }

    public static StringBuilder i(StringBuilder builder) {
        return s_2.i(builder);
    }

    public static String i0(String s, CharSequence sequence) {
        return x_2.i0(s, sequence);
    }

    /**
     * Returns the boxed Float from u_2.j unchanged; k and m do the same with Integer and Long from
     * v_2.
     */
    public static Float j(String s) {
        return u_2.j(s);
    }

    public static CharSequence j0(CharSequence sequence, int i, int j, CharSequence other) {
        return x_2.j0(sequence, i, j, other);
    }

    public static Integer k(String s) {
        return v_2.k(s);
    }

    public static Long m(String s) {
        return v_2.m(s);
    }

    /**
     * The Locale goes to w_2.o with the string as given.
     */
    public static String o(String s, Locale locale) {
        return w_2.o(s, locale);
    }

    /**
     * Returns a raw List, so element types are not checked at compile time.
     */
    public static List o0(CharSequence sequence, char[] chars, boolean flag, int i, int j, Object o) {
        return x_2.o0(sequence, chars, flag, i, j, o);
    }

    public static List p0(CharSequence sequence, String[] strings, boolean flag, int i, int j, Object o) {
        return x_2.p0(sequence, strings, flag, i, j, o);
    }

    public static boolean q(String s, String other, boolean flag, int i, Object o) {
        return w_2.q(s, other, flag, i, o);
    }

    public static boolean r(String s, String other, boolean flag) {
        return w_2.r(s, other, flag);
    }

    public static boolean s(CharSequence sequence) {
        return w_2.s(sequence);
    }

    /**
     * Six arguments pass through to w_2.t; u below adds a trailing int and Object and goes to
     * w_2.u.
     */
    public static boolean t(String s, int i, String other, int j, int k, boolean flag) {
        return w_2.t(s, i, other, j, k, flag);
    }

    public static boolean u(String s, int i, String other, int j, int k, boolean flag, int l, Object o) {
        return w_2.u(s, i, other, j, k, flag, l, o);
    }

    public static boolean u0(CharSequence sequence, char c, boolean flag, int i, Object o) {
        return x_2.u0(sequence, c, flag, i, o);
    }

    public static String v(CharSequence sequence, int i) {
        return w_2.v(sequence, i);
    }

    public static String x(String s, String other, String value, boolean flag) {
        return w_2.x(s, other, value, flag);
    }

    /**
     * The char arguments c and replacement keep their order when handed to w_2.y.
     */
    public static String y(String s, char c, char replacement, boolean flag, int i, Object o) {
        return w_2.y(s, c, replacement, flag, i, o);
    }

    public static String z(String s, String other, String value, boolean flag, int i, Object o) {
        return w_2.z(s, other, value, flag, i, o);
    }

    /**
     * Forwards to x_2.z0; no method in this class depends on any other.
     */
    public static String z0(String s, char c, String other, int i, Object o) {
        return x_2.z0(s, c, other, i, o);
    }
}
