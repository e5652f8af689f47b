/*
 * Drives ApproxTool's menu bar from end to end. item() walks the bar's menus by their texts down
 * to a JMenuItem. choose() clicks that item on the event thread and, when a dialog is expected,
 * polls the open windows and hands the first showing JDialog to a callback that must close it. The
 * tests then check each effect through the tool's private fields: an exported PNG, the About and
 * Contact text, one graph's axes style, plot and control colours, and the function that Function
 * Help types. choose() waits for the click to return, so every item that opens a dialog needs an
 * answer that closes it.
 */
package com.bribefen.approxtool;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bribefen.datagrapher2d.DataGrapher2D;
import com.bribefen.functionfield.FunctionField;
import com.bribefen.graphermenubar.GrapherMenuBar;
import com.bribefen.plotstuff2d.PlotStuff2D;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.awt.event.FocusEvent;
import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import javax.imageio.ImageIO;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** ApproxTool's menus: Export, the graphs' settings, Colors, Function Help and Help. */
public class ApproxToolMenusTest extends ApproxToolTestBase {

    /** The menu item reached through the menus named by path. */
    private JMenuItem item(String... path) {
        // The search starts at the bar's top-level menus, and each later path element is looked
        // for only among the components of the menu found for the one before.
        Component[] items = tool.getJMenuBar().getComponents();
        JMenuItem found = null;
        for (String text : path) {
            for (Component c : items) {
                // When several items share a text, the last one wins, because found is overwritten
                // on each match.
                if (c instanceof JMenuItem && text.equals(((JMenuItem) c).getText())) {
                    found = (JMenuItem) c;
                }
            }
            // An item that is not a menu leaves items unchanged, so a later path element would be
            // searched at the same level.
            if (found instanceof JMenu) {
                items = ((JMenu) found).getMenuComponents();
            }
        }
        // This proves that the last path element was matched; on a miss, found still holds an
        // earlier item, whose text differs.
        assertEquals(path[path.length - 1], found.getText());
        return found;
    }

    /** Chooses the item; the answer, when given, handles the dialog that it shows. */
    private void choose(JMenuItem item, Consumer<JDialog> answer) throws Exception {
        // The click runs through invokeLater, so a modal dialog it opens blocks only that queued
        // task; the latch counts down once doClick returns, which is after the dialog closes.
        CountDownLatch done = new CountDownLatch(1);
        EventQueue.invokeLater(() -> {
            item.doClick(0);
            done.countDown();
        });
        // With no answer the polling loop is skipped and only the latch wait follows.
        boolean answered = (answer == null);
        // The loop polls up to 200 times at 50 ms, about 10 seconds, and answers the first showing
        // JDialog once.
        for (int i = 0; !answered && i < 200; i++) {
            for (Window w : Window.getWindows()) {
                if (!answered && w instanceof JDialog && w.isShowing()) {
                    // The answer is queued on the event thread as well; a modal dialog's own event
                    // loop dispatches it while doClick is still blocked.
                    EventQueue.invokeLater(() -> answer.accept((JDialog) w));
                    answered = true;
                }
            }
            Thread.sleep(50);
        }
        // The wait fails after 20 seconds if the click has not returned, which is what happens
        // when a modal dialog was never closed.
        assertTrue(done.await(20, TimeUnit.SECONDS), "a dialog was left open");
        // idle() drains whatever the click queued before the caller checks its effects.
        idle();
    }

    /**
     * This is a depth-first search that tests each child before it descends into that child, and
     * it returns null when no component of the type exists.
     */
    private static <T> T find(Container container, Class<T> type) {
        for (Component c : container.getComponents()) {
            if (type.isInstance(c)) {
                return type.cast(c);
            }
            T inside = (c instanceof Container) ? find((Container) c, type) : null;
            if (inside != null) {
                return inside;
            }
        }
        return null;
    }

    @Test
    public void exportAndHelp(@TempDir File dir) throws Exception {
        DataGrapher2D grapher = get("grapher");
        // Export as .png is given no answer, so the test requires it to return without leaving a
        // dialog open.
        choose(item("Export", "Export as .png"), null);
        // The chooser gets a name without an extension, and the check below expects graph.png, so
        // the export adds the extension.
        choose(item("Export", "Export Function graph"), d -> {
            JFileChooser chooser = find(d, JFileChooser.class);
            chooser.setSelectedFile(new File(dir, "graph"));
            chooser.approveSelection();
        });
        assertEquals(grapher.getWidth(), ImageIO.read(new File(dir, "graph.png")).getWidth());

        // One-element arrays let the lambdas, which run on the event thread, pass their result
        // back to the test.
        String[] about = { null };
        choose(item("Help", "About"), d -> {
            // The option pane's message, the title and all label and text-field text are joined,
            // so the check passes wherever the dialog puts the name and number.
            about[0] = String.valueOf(find(d, JOptionPane.class).getMessage()) + d.getTitle() + text(d);
            // Disposing the dialog is what lets doClick return and the latch count down.
            d.dispose();
        });
        assertTrue(about[0].contains("ApproxTool") && about[0].contains("3.0"), about[0]);
        String[] contact = { null };
        choose(item("Help", "Contact"), d -> {
            contact[0] = text(d);
            d.dispose();
        });
        assertTrue(contact[0].contains("contact@mail.example"), contact[0]);
    }

    /** All the text that a dialog's components show. */
    private static String text(Container container) {
        // Each JLabel or text component adds its own text, and then the text of its children
        // follows in component order.
        StringBuilder all = new StringBuilder();
        for (Component c : container.getComponents()) {
            if (c instanceof javax.swing.JLabel) {
                all.append(((javax.swing.JLabel) c).getText());
            } else if (c instanceof javax.swing.text.JTextComponent) {
                all.append(((javax.swing.text.JTextComponent) c).getText());
            }
            if (c instanceof Container) {
                all.append(text((Container) c));
            }
        }
        return all.toString();
    }

    @Test
    public void graphSettingsColorsAndFunctionHelp() throws Exception {
        DataGrapher2D grapher = get("grapher");
        DataGrapher2D errorGrapher = get("errorGrapher");
        // The error graph's style is saved to show that this menu changes only the function graph.
        int errorStyle = errorGrapher.getAxesStyle();
        choose(item("Function graph settings", "Axes style", "None"), null);
        assertEquals(0, grapher.getAxesStyle());
        assertEquals(errorStyle, errorGrapher.getAxesStyle());

        // Colors: group 4 (least squares) back to its default colour; ApproxTool's listener shades its controls
        GrapherMenuBar menuBar = (GrapherMenuBar) tool.getJMenuBar();
        PlotStuff2D leastPlot = get("leastPlot");
        // A different colour is set first, so that Default color is seen to change it.
        edt(() -> leastPlot.setPlotColor(Color.BLUE));
        choose(item("Colors", "Set color 4", "Default color"), null);
        assertEquals(new Color(52, 255, 0), leastPlot.getPlotColor());
        // The test expects the degree field's foreground to keep the plot colour's red and blue,
        // with green 127 instead of 255.
        assertEquals(new Color(52, 127, 0), ((Component) get("leastDegreeField")).getForeground());
        // Set color 8 opens a colour chooser dialog; setting its colour and clicking the default
        // button accepts the colour.
        choose(item("Colors", "Set color 8", "Choose color"), d -> {
            find(d, javax.swing.JColorChooser.class).setColor(Color.CYAN);
            d.getRootPane().getDefaultButton().doClick();
        });
        assertEquals(Color.CYAN, ((PlotStuff2D) get("highlightPointPlot")).getPlotColor());
        assertEquals(Color.CYAN, menuBar.getNewColor());

        // Function Help types the chosen function into the field that last had the focus
        FunctionField funcField = get("funcField");
        // Setting the text, putting the caret at its end and sending a focus-gained event make
        // this the last focused field, and the test expects the chosen function to be placed after
        // x*.
        edt(() -> {
            funcField.setText("x*");
            funcField.setCaretPosition(2);
            funcField.dispatchEvent(new FocusEvent(funcField, FocusEvent.FOCUS_GAINED));
        });
        choose(item("Function Help", "exp:  exp(x)"), null);
        assertEquals("x*exp(x)", funcField.getText());
        // Graph reset re-reads the field, so funcY then holds x times e^x at each dataX.
        click("graphResetButton");
        double[] dataX = get("dataX");
        assertEquals(dataX[7] * Math.exp(dataX[7]), ((double[]) get("funcY"))[7], 1e-12);
    }
}
