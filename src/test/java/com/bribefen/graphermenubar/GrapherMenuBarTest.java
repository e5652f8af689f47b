/*
 * Drives GrapherMenuBar's menus on the Swing event thread, wired to two stub graphers, a panel and
 * groups of coloured objects, and answers the modal dialogs its items open from the test thread.
 * Each test clicks an item through click, which queues the click and hands each expected dialog to
 * an answer in turn, then checks the effect on the graphers, the objects, exported image files or
 * the texts shown. setUp rebuilds everything before each test, so no state carries over between
 * tests.
 */
package com.bribefen.graphermenubar;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bribefen.functionchoicebox.RealFunctionChoiceBox;
import com.bribefen.functionfield.DoubleField;
import com.bribefen.functionfield.FunctionField;
import com.bribefen.functionfield.IntField;
import com.bribefen.functionparser.FunctionParser;
import com.bribefen.grapher2d.Grapher2D;
import com.bribefen.plotstuff2d.PlotStuff;
import com.bribefen.plotstuff2d.PlotStuff2D;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.function.DoubleSupplier;
import java.util.function.IntSupplier;

import javax.imageio.ImageIO;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Drives GrapherMenuBar set up as ApproxTool's initStuff sets it up; needs a display (xvfb-run). */
public class GrapherMenuBarTest {

  private GrapherMenuBar menuBar;
  private Grapher2D grapher;
  private Grapher2D errorGrapher;
  private JPanel panel;
  private JLabel label = new JLabel();
  private PlotStuff2D plot = new PlotStuff2D();
  private PlotStuff2D otherPlot = new PlotStuff2D();
  private PlotStuff2D[] plots = {new PlotStuff2D(), new PlotStuff2D()};
  /**
   * Set by the SpecialComponent registered in setUp, so the test can see the colour the menu bar
   * handed it.
   */
  private Color special = null;
  /**
   * Each colorChange event, recorded as the group index and the new colour.
   */
  private List<String> colorChanges = new ArrayList<>();
  /**
   * Dialogs already handed to an answer, so nextDialog never returns the same one twice.
   */
  private Set<Window> answered = new HashSet<>();

  private static Grapher2D grapher(String name, Color background, int x) {
    // The drawing hooks are emptied so only the grapher's settings and background matter; exported
    // images then show the background colour.
    Grapher2D g = new Grapher2D() {
      protected void plotData(PlotStuff data, Graphics2D gBI) {
      }

      protected void createBackgroundImage() {
      }
    };
    g.setName(name);
    g.setBackground(background);
    // Distinct x offsets place the two graphers side by side in the panel.
    g.setBounds(x, 20, 120, 90);
    g.plotData();
    return g;
  }

  @BeforeEach
  public void setUp() throws Exception {
    // Built with invokeAndWait so all Swing objects are created on the event thread and are ready
    // before the test body runs.
    SwingUtilities.invokeAndWait(() -> {
      grapher = grapher("Function graph", Color.BLACK, 10);
      errorGrapher = grapher("Error graph", Color.BLUE, 150);
      panel = new JPanel(null);
      panel.setBackground(Color.GRAY);
      panel.setSize(300, 130);
      panel.add(grapher);
      panel.add(errorGrapher);
      menuBar = new GrapherMenuBar();
      menuBar.add(grapher);
      menuBar.add(errorGrapher);
      menuBar.setContainer(panel);
      // Yellow is the colour the "Default color" item of "Set color 2" restores in the colour
      // test.
      menuBar.addDefaultColor(Color.RED);
      menuBar.addDefaultColor(Color.YELLOW);
      // Group 0 holds one trace; group 1 holds a label, a trace, an array of traces and a
      // SpecialComponent, all recoloured together.
      menuBar.addObject(0, otherPlot);
      menuBar.addObject(1, label);
      menuBar.addObject(1, plot);
      menuBar.addObject(1, plots);
      menuBar.addObject(1, (SpecialComponent) color -> special = color);
      menuBar.addPropertyChangeListener(evt -> {
        if (evt.getPropertyName().equals("colorChange")) {
          colorChanges.add(menuBar.getColorChange() + " " + menuBar.getNewColor());
        }
      });
      menuBar.setFunctionChoiceBox(new RealFunctionChoiceBox());
      // No focus field yet, so Function Help must cope with none.
      menuBar.setFocusField(null);
      menuBar.setTitle("ApproxTool");
      menuBar.setVersion("3.0");
      menuBar.setDate("August 2012");
      menuBar.setContactEmail("contact@mail.example");
      menuBar.setAuthor("Sam Doe");
      // init runs after all graphers, objects and texts are registered.
      menuBar.init();
    });
  }

  /** The menu item reached through the menus named by path. */
  private JMenuItem item(String... path) {
    // Each path element is looked up among the current level's components; the last match wins,
    // and a JMenu match moves the search into its menu components. If an element is not found, the
    // result is null.
    Component[] items = menuBar.getComponents();
    JMenuItem found = null;
    for (String text : path) {
      found = null;
      for (Component c : items) {
        if (c instanceof JMenuItem && text.equals(((JMenuItem) c).getText())) {
          found = (JMenuItem) c;
        }
      }
      if (found instanceof JMenu) {
        items = ((JMenu) found).getMenuComponents();
      }
    }
    return found;
  }

  /** Clicks the item on the event thread; each answer in turn handles the next dialog shown. */
  @SafeVarargs
  private void click(JMenuItem item, Consumer<JDialog>... answers) throws Exception {
    // The latch counts down only when doClick returns, which for a modal dialog is after the
    // dialog closes.
    CountDownLatch done = new CountDownLatch(1);
    Throwable[] thrown = {null};
    // invokeLater rather than invokeAndWait: the click blocks the event thread inside the modal
    // dialog, and the test thread must stay free to find and answer that dialog.
    SwingUtilities.invokeLater(() -> {
      try {
        item.doClick(0);
      } catch (Throwable t) {
        // Anything thrown on the event thread is kept and rethrown on the test thread so the test
        // fails.
        thrown[0] = t;
      }
      done.countDown();
    });
    for (Consumer<JDialog> answer : answers) {
      JDialog dialog = nextDialog();
      // Answers run on the event thread, since they touch Swing components.
      SwingUtilities.invokeLater(() -> answer.accept(dialog));
    }
    // Fails if the click has not finished within 20 seconds, as when a dialog got no answer.
    assertTrue(done.await(20, TimeUnit.SECONDS), "a dialog was left open");
    if (thrown[0] != null) {
      throw new AssertionError(thrown[0]);
    }
  }

  private JDialog nextDialog() throws InterruptedException {
    // Polls up to 400 times at 50 ms, 20 seconds in all, for a showing JDialog not yet answered.
    for (int i = 0; i < 400; i++) {
      for (Window w : Window.getWindows()) {
        if (w instanceof JDialog && w.isShowing() && answered.add(w)) {
          return (JDialog) w;
        }
      }
      Thread.sleep(50);
    }
    throw new AssertionError("no dialog was shown");
  }

  private static <T> List<T> findAll(Container container, Class<T> type) {
    List<T> found = new ArrayList<>();
    // Searches depth first in component order, so the index used by callers follows the layout
    // order.
    for (Component c : container.getComponents()) {
      if (type.isInstance(c)) {
        found.add(type.cast(c));
      }
      if (c instanceof Container) {
        found.addAll(findAll((Container) c, type));
      }
    }
    return found;
  }

  private static <T> T find(Container container, Class<T> type) {
    // Returns the first match; an empty result throws.
    return findAll(container, type).get(0);
  }

  private static Consumer<JDialog> option(Object value) {
    // Setting the JOptionPane's value closes its dialog with that answer.
    return d -> find(d, JOptionPane.class).setValue(value);
  }

  private static final Consumer<JDialog> OK = option(JOptionPane.OK_OPTION);
  private static final Consumer<JDialog> CANCEL = option(JOptionPane.CANCEL_OPTION);

  private static Consumer<JDialog> color(Color color) {
    return d -> {
      // Sets the chooser's colour and presses the dialog's default button to accept it.
      find(d, JColorChooser.class).setColor(color);
      d.getRootPane().getDefaultButton().doClick();
    };
  }

  private static Consumer<JDialog> save(File file) {
    return d -> {
      JFileChooser chooser = find(d, JFileChooser.class);
      // Selects the file and approves it as if the user had pressed the save button.
      chooser.setSelectedFile(file);
      chooser.approveSelection();
    };
  }

  @Test
  public void exportWritesEachGraphAndThePanelInEachFormat(@TempDir File dir) throws Exception {
    String[] items = {"Export Function graph", "Export Error graph", "Export screen shot of applet"};
    JComponent[] shown = {grapher, errorGrapher, panel};
    for (String format : new String[] {"png", "gif", "jpg"}) {
      // The format item must be clicked first; the file name is given without an extension, and
      // the exported file appears with ".format" appended, as the read below expects.
      click(item("Export", "Export as ." + format));
      for (int i = 0; i <= 2; i++) {
        click(item("Export", items[i]), save(new File(dir, format + i)));
        BufferedImage image = ImageIO.read(new File(dir, format + i + "." + format));
        assertEquals(shown[i].getWidth(), image.getWidth());
        // With drawing stubbed out, pixel (3, 3) shows the background; blue and green are compared
        // within 16 to allow for lossy JPEG.
        Color corner = new Color(image.getRGB(3, 3));
        assertEquals(shown[i].getBackground().getBlue(), corner.getBlue(), 16, format + i);
        assertEquals(shown[i].getBackground().getGreen(), corner.getGreen(), 16, format + i);
      }
    }
    // an existing file is overwritten only when the user confirms it
    File file = new File(dir, "jpg0.jpg");
    // An empty file makes the overwrite prompt appear; Cancel must leave it at 0 bytes, and OK
    // must replace it with the graph.
    new FileOutputStream(file).close();
    click(item("Export", items[0]), save(new File(dir, "jpg0")), CANCEL);
    assertEquals(0, file.length());
    click(item("Export", items[0]), save(new File(dir, "jpg0")), OK);
    assertEquals(grapher.getWidth(), ImageIO.read(file).getWidth());
  }

  /** Picks each radio item of the sub menu in turn; the graph's value must be the item's code. */
  private void radios(String sub, IntSupplier value, Object... textsAndCodes) throws Exception {
    // textsAndCodes alternates an item text with the int code expected for it.
    for (int i = 0; i < textsAndCodes.length; i += 2) {
      click(item("Error graph settings", sub, (String) textsAndCodes[i]));
      assertEquals(textsAndCodes[i + 1], value.getAsInt(), (String) textsAndCodes[i]);
    }
  }

  /** A bad number is flagged and nothing applied; good numbers are applied and the flag cleared. */
  private void spacing(String menu, DoubleSupplier x, DoubleSupplier y) throws Exception {
    Color[] flag = {null};
    click(item("Error graph settings", menu), d -> {
      // "1/0" is not a number for a DoubleField; after OK a second dialog shows with that field in
      // the error colour, and Cancel leaves both spacings at 1.0.
      findAll(d, DoubleField.class).get(1).setText("1/0");
      OK.accept(d);
    }, d -> {
      flag[0] = findAll(d, DoubleField.class).get(1).getBackground();
      CANCEL.accept(d);
    });
    assertEquals(new DoubleField().getErrorColor(), flag[0]);
    assertEquals(1.0, x.getAsDouble());
    assertEquals(1.0, y.getAsDouble());
    List<DoubleField> fields = new ArrayList<>();
    click(item("Error graph settings", menu), d -> {
      fields.addAll(findAll(d, DoubleField.class));
      fields.get(0).setText("0.5");
      fields.get(1).setText("2");
      OK.accept(d);
    });
    assertEquals(0.5, x.getAsDouble());
    assertEquals(2.0, y.getAsDouble());
    // After a good entry the field's background is white again.
    assertEquals(Color.WHITE, fields.get(1).getBackground());
  }

  @Test
  public void graphSettingsChangeTheirOwnGraph() throws Exception {
    String settings = "Error graph settings";
    // Every setting targets the error graph; the end of the test checks that the function graph
    // was left alone.
    Grapher2D g = errorGrapher;
    click(item(settings, "Background color"), color(Color.MAGENTA));
    click(item(settings, "Axes color"), color(Color.CYAN));
    click(item(settings, "Grid color"), color(Color.PINK));
    assertEquals(Color.MAGENTA, g.getBackground());
    assertEquals(Color.CYAN, g.getAxesColor());
    assertEquals(Color.PINK, g.getGridColor());
    // Each axes style item maps to the code given after it, for example "Crossed axes and grid" to
    // 4.
    radios("Axes style", g::getAxesStyle, "None", 0, "Crossed axes", 1, "Crossed axes and grid", 4,
        "Boxed axes", 2, "Boxed axes and grid", 5, "Crossed, boxed axes and grid", 6);
    radios("x-axis title location", g::getXAxisTitleLocation, "None", 0, "Right", 10, "Right and above", 11,
        "Right and below", 12, "Left", 13, "Left and above", 14, "Left and below", 15);
    radios("y-axis title location", g::getYAxisTitleLocation, "None", 0, "Top", 20, "Top and right", 21,
        "Top and left", 22, "Bottom", 23, "Bottom and right", 24, "Bottom and left", 25);

    // One-element arrays let the lambdas, which run on the event thread, pass objects back to the
    // test.
    AxesTitlesPanel[] titles = {null};
    click(item(settings, "Axes titles"), d -> {
      titles[0] = find(d, AxesTitlesPanel.class);
      titles[0].getXAxisTitleField().setText("t");
      titles[0].getYAxisTitleField().setText("volts");
      // This dialog's options are the strings "Ok", "Cancel" and "Default", so the value set is
      // the string itself.
      option("Ok").accept(d);
    });
    assertEquals("t", g.getXAxisTitle());
    assertEquals("volts", g.getYAxisTitle());
    click(item(settings, "Axes titles"), d -> {
      titles[0].getXAxisTitleField().setText("u");
      option("Cancel").accept(d);
    });
    assertEquals("t", g.getXAxisTitle());
    // Default restores x and y both in the graph and in the panel's fields.
    click(item(settings, "Axes titles"), option("Default"));
    assertEquals("x", g.getXAxisTitle());
    assertEquals("y", g.getYAxisTitle());
    assertEquals("x", titles[0].getXAxisTitleField().getText());

    Font font = g.getXAxisTitleFont();
    IntField[] size = {null};
    Color[] flag = {null};
    click(item(settings, "Axes title font"), d -> {
      // "big" is not a size; the second answer sees the size field in the error colour and
      // cancels, leaving the font unchanged.
      find(d, IntField.class).setText("big");
      OK.accept(d);
    }, d -> {
      size[0] = find(d, IntField.class);
      flag[0] = size[0].getBackground();
      CANCEL.accept(d);
    });
    assertEquals(size[0].getErrorColor(), flag[0]);
    assertEquals(font, g.getXAxisTitleFont());
    click(item(settings, "Axes title font"), d -> {
      findAll(d, JComboBox.class).get(0).setSelectedItem("Serif");
      // The style box's index is taken as the Font style constant, so index ITALIC (2) selects
      // italic.
      findAll(d, JComboBox.class).get(1).setSelectedIndex(Font.ITALIC);
      size[0].setText("14");
      OK.accept(d);
    });
    // One dialog sets both axis title fonts.
    assertEquals(new Font("Serif", Font.ITALIC, 14), g.getXAxisTitleFont());
    assertEquals(new Font("Serif", Font.ITALIC, 14), g.getYAxisTitleFont());
    assertEquals(Color.WHITE, size[0].getBackground());

    // Tic and grid spacing use the same two-field dialog and the same checks.
    spacing("Tic marks spacing", g::getXTicSpacing, g::getYTicSpacing);
    spacing("Grid spacing", g::getXGridSpacing, g::getYGridSpacing);
    // the function graph kept its own settings
    assertEquals(Color.BLACK, grapher.getBackground());
    assertEquals("x", grapher.getXAxisTitle());
    assertEquals(font, grapher.getXAxisTitleFont());
    assertEquals(1.0, grapher.getXTicSpacing());
  }

  @Test
  public void colorsRecolorTheirGroupAndTellTheListener() throws Exception {
    // "Set color 2" acts on group index 1, so every object in that group turns green and one event
    // "1" with the new colour is recorded.
    click(item("Colors", "Set color 2", "Choose color"), color(Color.GREEN));
    for (Color c : new Color[] {label.getForeground(), plot.getPlotColor(), plots[0].getPlotColor(),
        plots[1].getPlotColor(), special}) {
      assertEquals(Color.GREEN, c);
    }
    assertEquals(List.of("1 " + Color.GREEN), colorChanges);
    // Group 0 is not touched.
    assertNotEquals(Color.GREEN, otherPlot.getPlotColor());
    // Closing the chooser without choosing changes nothing and fires no event.
    click(item("Colors", "Set color 2", "Choose color"), JDialog::dispose);
    assertEquals(Color.GREEN, plot.getPlotColor());
    assertEquals(1, colorChanges.size());
    // Default color restores the group's registered default, yellow.
    click(item("Colors", "Set color 2", "Default color"));
    for (Color c : new Color[] {label.getForeground(), plot.getPlotColor(), plots[1].getPlotColor(), special}) {
      assertEquals(Color.YELLOW, c);
    }
    assertEquals("1 " + Color.YELLOW, colorChanges.get(1));
  }

  @Test
  public void functionHelpTypesEachParserFunctionIntoTheFocusField() throws Exception {
    // The menu has one item per parser function.
    JMenu functionHelp = (JMenu) item("Function Help");
    String[] names = FunctionParser.FUNCTION_NAMES;
    assertEquals(names.length, functionHelp.getItemCount());
    // Clicking with no focus field must not throw.
    click(functionHelp.getItem(0)); // no field has had the focus yet
    FunctionField field = new FunctionField();
    menuBar.setFocusField(field);
    for (int i = 0; i < names.length; i++) {
      assertTrue(functionHelp.getItem(i).getText().startsWith(names[i]));
      field.setText("2*+1");
      // With the caret after "2*", clicking a function inserts "name(x)" there, giving a text that
      // still parses.
      field.setCaretPosition(2);
      click(functionHelp.getItem(i));
      assertEquals("2*" + names[i] + "(x)+1", field.getText());
      assertFalse(field.hasError(), field.getText());
    }
  }

  @Test
  public void helpShowsAboutAndContact() throws Exception {
    String[] text = new String[2];
    // About and Contact each show a JTextPane in a dialog, and its text is read before OK closes
    // it.
    click(item("Help", "About"), d -> {
      text[0] = find(d, JTextPane.class).getText();
      OK.accept(d);
    });
    click(item("Help", "Contact"), d -> {
      text[1] = find(d, JTextPane.class).getText();
      OK.accept(d);
    });
    // The About text is the title, version, author and date set in setUp, one per line.
    assertEquals("ApproxTool\nVersion 3.0\nby Sam Doe\nAugust 2012", text[0]);
    assertTrue(text[1].endsWith("Email: contact@mail.example"), text[1]);
  }
}
