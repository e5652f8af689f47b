package com.bribefen.approxtool;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.lang.reflect.Field;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/**
 * Starts the real ApproxTool in a window, as its main does, and drives its own
 * components as a user does: clicks, drags and typing reach them as AWT events
 * on the event thread. Needs a display (xvfb-run).
 */
abstract class ApproxToolTestBase {

    protected ApproxTool tool;
    private JFrame window;

    @BeforeEach
    void start() throws Exception {
        tool = new ApproxTool();
        // The window is then built on the event thread.
        tool.init();   // off the event thread, as main does
        EventQueue.invokeAndWait(() -> {
            window = new JFrame("ApproxTool");
            window.setContentPane(tool);
            // setSize overrides the packed size, so pixel positions are the same on every run.
            window.pack();
            window.setSize(905, 683);
            window.setVisible(true);
        });
        // Lets the layout and painting that setVisible queued finish before a test reads pixels.
        idle();
    }

    @AfterEach
    void stop() throws Exception {
        EventQueue.invokeAndWait(() -> window.dispose());
    }

    /** Lets the event thread finish what is queued. */
    protected static void idle() throws Exception {
        // Returns only after every event queued before it has been handled.
        EventQueue.invokeAndWait(() -> { });
    }

    protected static void edt(Runnable action) throws Exception {
        // The idle afterwards also runs events the action itself queued.
        EventQueue.invokeAndWait(action);
        idle();
    }

    /** A private field of the ApproxTool under test. */
    @SuppressWarnings("unchecked")
    protected <T> T get(String name) throws Exception {
        // Only fields declared in ApproxTool itself are found; a wrong T fails with
        // ClassCastException where the result is assigned.
        Field field = ApproxTool.class.getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(tool);
    }

    protected void mouse(Component c, int id, int x, int y, int button) throws Exception {
        // Right button gets BUTTON3's down mask, any other button gets BUTTON1's; released and
        // clicked events carry no mask since no button is held then, and only a click has a count
        // of 1.
        int modifiers = (button == MouseEvent.BUTTON3) ? MouseEvent.BUTTON3_DOWN_MASK : MouseEvent.BUTTON1_DOWN_MASK;
        // Dispatched straight to the component, so the window needs no OS focus.
        edt(() -> c.dispatchEvent(new MouseEvent(c, id, System.currentTimeMillis(),
                id == MouseEvent.MOUSE_RELEASED || id == MouseEvent.MOUSE_CLICKED ? 0 : modifiers,
                x, y, id == MouseEvent.MOUSE_CLICKED ? 1 : 0, false, button)));
    }

    /** A press, release and click of the button at (x, y). */
    protected void click(Component c, int x, int y, int button) throws Exception {
        mouse(c, MouseEvent.MOUSE_PRESSED, x, y, button);
        mouse(c, MouseEvent.MOUSE_RELEASED, x, y, button);
        mouse(c, MouseEvent.MOUSE_CLICKED, x, y, button);
    }

    protected void click(String component) throws Exception {
        Component c = get(component);
        click(c, c.getWidth() / 2, c.getHeight() / 2, MouseEvent.BUTTON1);
    }

    protected void tick(String box) throws Exception {
        AbstractButton b = get(box);
        edt(b::doClick);
    }

    /** Focuses a field, types text into it key by key, and moves the mouse out of it. */
    protected void enter(Component c, String text) throws Exception {
        // The closing MOUSE_EXITED is part of the sequence; the tests rely on enter alone to apply
        // the value.
        edt(() -> c.dispatchEvent(new FocusEvent(c, FocusEvent.FOCUS_GAINED)));
        edt(() -> ((JTextComponent) c).setText(""));
        for (char ch : text.toCharArray()) {
            edt(() -> c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, ch)));
        }
        mouse(c, MouseEvent.MOUSE_EXITED, 0, 0, MouseEvent.BUTTON1);
    }

    /** Types text into a field, replacing what it holds. */
    protected void type(String field, String text) throws Exception {
        JTextComponent c = get(field);
        // No key or focus events are sent, so the tests follow it with a click that reads the
        // field.
        edt(() -> c.setText(text));
    }
}
