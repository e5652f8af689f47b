/*
 * Builds a Swing menu bar that controls one or more Grapher2D plots. It offers image export,
 * per-graph axes, title, font, tic and grid settings, shared plot colors, a function-insertion
 * menu and a help menu. Callers register graphers with add and colors with addDefaultColor, link
 * recolorable objects with addObject, set the container, text fields and flags, and then call init
 * once; init copies the lists into arrays and builds the menus. Each per-graph menu item stores
 * its grapher's index as its component name, and every handler parses that name back, changes that
 * grapher and calls plotData to redraw it. Objects registered through addObject are grouped by
 * color number, so changing a color repaints every object in its group and fires a colorChange
 * property event.
 */
package com.bribefen.graphermenubar;

import com.bribefen.convert.Convert;
import com.bribefen.functionchoicebox.FunctionChoiceBox;
import com.bribefen.grapher2d.Grapher2D;
import com.bribefen.plotstuff2d.PlotStuff;

import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;
import javax.swing.ButtonGroup;
import javax.swing.JColorChooser;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JTextPane;
import javax.swing.text.BadLocationException;
import javax.swing.text.JTextComponent;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

/**
 * @name GrapherMenuBar
 * <h2>A version of the menu bar used by the Grapher program.  This version of the menu bar
 * is adjusted to be used with any number of grapher objects.  It must be initialized with an init method after 
 * the desired number of grapher objects are added.  For the menu bar options to work properly, all objects that must 
 * change color simultaneously with the grapher objects must added using the addObject method.</h2>
 */
public class GrapherMenuBar extends JMenuBar {

  /**
   * Bold 12-point font for the top-level menu titles; fontMedium is used for ordinary menu items
   * and fontSmaller for radio items and the items inside each color submenu.
   */
  private Font fontLarger = new Font("Lucida Sans", Font.BOLD, 12);
  private Font fontMedium = new Font("Lucida Sans", Font.PLAIN, 12);
  private Font fontSmaller = new Font("Lucida Sans", Font.PLAIN, 10);
  /**
   * These dialog panels are created once in the constructor and reused for every grapher, so their
   * fields keep whatever was last entered, whichever graph opens them next.
   */
  private AxesTitlesPanel axesTitlesPanel = null;
  private FontPanel fontPanel = null;
  private TicSpacingPanel ticMarksPanel = null;
  private GridSpacingPanel gridSpacingPanel = null;
  /**
   * Holds both the file extension and the ImageIO format name for exports; the export-format radio
   * items change it, and init resets it to "png".
   */
  private String imageType = "png";
  private JMenu exportMenu = null;
  private JMenu colorSettingsMenu = null;
  private JMenu functionHelpMenu = null;
  private JMenu helpMenu = null;
  /**
   * The per-grapher arrays all share one index scheme: index i belongs to grapher[i]. They are
   * allocated in initializeGraphSettingsMenu once numGraphers is known.
   */
  private JMenu[] graphSettings = null;
  /**
   * The plotColor, choosePlotColor and defaultPlotColor arrays are indexed by color number and
   * sized numDefaultColors.
   */
  private JMenu[] plotColor = null;
  /**
   * Untyped list filled by add before init; grapher is the array copy init makes, so a grapher
   * added after init is never reached by the menus.
   */
  private ArrayList grapherList = null;
  private Grapher2D[] grapher = null;
  private JFileChooser fileChooser = null;
  /**
   * Parent for the color chooser dialogs, and the component that is printed by the screen-shot
   * export; for that export it must be a JComponent.
   */
  private Container container = null;
  private JMenuItem[] exportGraph = null;
  private JMenuItem exportApplet = null;
  private JMenu[] axesStyle = null;
  private JMenu[] xAxisTitleLocation = null;
  private JMenu[] yAxisTitleLocation = null;
  private JMenuItem[] graphBackground = null;
  private JMenuItem[] axesColor = null;
  private JMenuItem[] gridColor = null;
  private JMenuItem[] axesTitles = null;
  private JMenuItem[] axesTitlesFont = null;
  private JMenuItem[] choosePlotColor = null;
  private JMenuItem[] defaultPlotColor = null;
  private JMenuItem[] ticMarksSpacing = null;
  private JMenuItem[] gridSpacing = null;
  private JRadioButtonMenuItem[] axesNone = null;
  private JRadioButtonMenuItem[] axesCrossed = null;
  private JRadioButtonMenuItem[] axesCrossedAndGrid = null;
  private JRadioButtonMenuItem[] axesBoxed = null;
  private JRadioButtonMenuItem[] axesBoxedAndGrid = null;
  private JRadioButtonMenuItem[] axesCrossedBoxedAndGrid = null;
  private JRadioButtonMenuItem[] xAxisNone = null;
  private JRadioButtonMenuItem[] xAxisRight = null;
  private JRadioButtonMenuItem[] xAxisRightAbove = null;
  private JRadioButtonMenuItem[] xAxisRightBelow = null;
  private JRadioButtonMenuItem[] xAxisLeft = null;
  private JRadioButtonMenuItem[] xAxisLeftAbove = null;
  private JRadioButtonMenuItem[] xAxisLeftBelow = null;
  private JRadioButtonMenuItem[] yAxisNone = null;
  private JRadioButtonMenuItem[] yAxisTop = null;
  private JRadioButtonMenuItem[] yAxisTopRight = null;
  private JRadioButtonMenuItem[] yAxisTopLeft = null;
  private JRadioButtonMenuItem[] yAxisBottom = null;
  private JRadioButtonMenuItem[] yAxisBottomLeft = null;
  private JRadioButtonMenuItem[] yAxisBottomRight = null;
  /**
   * Both counts are fixed by init, and numDefaultColors is also fixed by the first addObject call;
   * every loop over them runs from 0 to count-1.
   */
  private int numGraphers = 0;
  private int numDefaultColors = 0;
  /**
   * Each group keeps one radio item selected: one group covers all export formats, and each
   * grapher gets its own axes-style, x-title and y-title groups.
   */
  ButtonGroup exportSettingsButtonGroup = null;
  ButtonGroup[] axesStyleButtonGroup = null;
  ButtonGroup[] xAxisTitleLocationButtonGroup = null;
  ButtonGroup[] yAxisTitleLocationButtonGroup = null;
  ButtonGroup[] ticMarksButtonGroup = null;
  JRadioButtonMenuItem pngMenuItem = null;
  JRadioButtonMenuItem gifMenuItem = null;
  JRadioButtonMenuItem jpgMenuItem = null;
  /**
   * Colors registered with addDefaultColor; the position in this list is the color number that
   * addObject and the Colors menu use.
   */
  private ArrayList defaultColorList = null;
  /**
   * Four parallel arrays of lists, one slot per color number, created on the first addObject call;
   * each slot holds the objects of one kind that take that color. They stay null if addObject is
   * never called, and updatePlotColors checks for that.
   */
  private ArrayList[] specialComponentList = null;
  private ArrayList[] plotColorComponentList = null;
  private ArrayList[] plotColorPlotStuffList = null;
  private ArrayList[] plotColorPlotStuffArrayList = null;
  /**
   * Array copy of defaultColorList; the "Default color" items restore entries from it.
   */
  private Color[] defaultColor = null;

  /**
   * Adds a grapher object to the grapherList arrayList.
   * @param grapher the grapher to be added.
   */
  public void add(Grapher2D grapher) {
    // Appends only; the grapher is picked up by the next init, and the menus list graphers in the
    // order they were added.
    grapherList.add(grapher);
  }
  /**
   * adds a default color to the defaultColorList arrayList.
   * @param defaultColor the Color to be added.
   */  
  public void addDefaultColor(Color defaultColor) {
    // Call this before the first addObject and before init; the position in the list becomes the
    // color number, starting at 0.
    defaultColorList.add(defaultColor);
  }
  /**
   * Adds an object to the ArrayLists.
   * @param whichColor the color the object to be added must
   * change with.  For example if there are 2 default colors
   * and the second color is changed then all objects with 
   * whichColor=1 are changed simultaneously.  (Keep in mind
   * that colors are numbered starting with 0.
   * @param object the object to be added.  The recognized objects are:
   * SpecialComponent, JComponent, PlotStuff and PlotStuff array.
   */
  public void addObject(int whichColor, Object object) {

    // The first call fixes the number of color slots from the colors registered so far. A
    // whichColor at or above that count throws ArrayIndexOutOfBoundsException. Example: with two
    // colors added, whichColor may only be 0 or 1.
    if (plotColorComponentList == null) {
      defaultColorList.trimToSize();
      numDefaultColors = defaultColorList.size();
      defaultColor = new Color[numDefaultColors];
      defaultColorList.toArray(defaultColor);
      specialComponentList = new ArrayList[numDefaultColors];
      plotColorComponentList = new ArrayList[numDefaultColors];
      plotColorPlotStuffList = new ArrayList[numDefaultColors];
      plotColorPlotStuffArrayList = new ArrayList[numDefaultColors];
      for (int i = 0; i <= numDefaultColors - 1; i++) {
        specialComponentList[i] = new ArrayList();
        plotColorComponentList[i] = new ArrayList();
        plotColorPlotStuffList[i] = new ArrayList();
        plotColorPlotStuffArrayList[i] = new ArrayList();
      }
    }

    // SpecialComponent is tested before JComponent, so an object that is both goes only to the
    // special list and is recolored through updateColor. Objects of any other type are dropped
    // without error. A PlotStuff[] is stored as one entry and recolored element by element.
    if (object instanceof SpecialComponent) {
      specialComponentList[whichColor].add(object);
    }
    else if (object instanceof JComponent) {
      plotColorComponentList[whichColor].add(object);
    }
    else if (object instanceof PlotStuff) {
      plotColorPlotStuffList[whichColor].add(object);
    }
    else if (object instanceof PlotStuff[]) {
      plotColorPlotStuffArrayList[whichColor].add(object);
    }
  } // end of addObject method
  /**
   * Sets the container.  The container is needed to establish
   * where the color chooser dialogue will be placed on the screen.
   * @param container the container to set.
   */
  public void setContainer(Container container) {
    // The handlers read this field when their dialogs open, so it can be set before or after init.
    this.container = container;
  }
  /**
   * Returns the container.
   * @return the container.
   */
  public Container getContainer() {
    return container;
  }
  /** Creates new form GrapherMenuBar*/
  public GrapherMenuBar() {
    // fileChooser is created once, so each export dialog opens in the directory where the previous
    // one was left.
    this.setFont(fontLarger);
    fileChooser = new JFileChooser();
    fileChooser.setFont(fontMedium);
    ticMarksPanel = new TicSpacingPanel();
    gridSpacingPanel = new GridSpacingPanel();
    axesTitlesPanel = new AxesTitlesPanel();
    fontPanel = new FontPanel();
    grapherList = new ArrayList(1); // memory will automatically be expanded when necessary
    defaultColorList = new ArrayList(1); // memory will automatically be expanded when necessary
    // One group shared by the three format items, which are added in initializeExportMenu.
    exportSettingsButtonGroup = new ButtonGroup();
  }
  /**
   * Initializes the axesStyle menu for a single grapher.  
   * @param i specifies which of the grapher menus to initialize.
   */
  private void initializeAxesStyleMenu(int i) {
    // Requires the per-grapher arrays to be allocated already by initializeGraphSettingsMenu,
    // since this fills index i of them.
    axesStyle[i] = new JMenu();
    axesStyle[i].setFont(fontMedium);
    axesStyle[i].setText("Axes style");

    axesNone[i] = new JRadioButtonMenuItem();
    axesNone[i].setFont(fontSmaller);
    axesNone[i].setText("None");
    // The grapher index is stored as the item's name; axesStyle parses it back to choose which
    // grapher to change.
    axesNone[i].setName("" + i);
    axesNone[i].addItemListener(new ItemListener() {

      public void itemStateChanged(ItemEvent evt) {
        axesStyle(evt);
      }
    });
    // A new group per grapher, so each graph's axes style is chosen independently of the others.
    axesStyleButtonGroup[i] = new ButtonGroup();
    axesStyleButtonGroup[i].add(axesNone[i]);

    axesCrossed[i] = new JRadioButtonMenuItem();
    axesCrossed[i].setFont(fontSmaller);
    axesCrossed[i].setText("Crossed axes");
    axesCrossed[i].setName("" + i);
    axesCrossed[i].addItemListener(new ItemListener() {

      public void itemStateChanged(ItemEvent evt) {
        axesStyle(evt);
      }
    });
    axesStyleButtonGroup[i].add(axesCrossed[i]);

    axesCrossedAndGrid[i] = new JRadioButtonMenuItem();
    axesCrossedAndGrid[i].setFont(fontSmaller);
    axesCrossedAndGrid[i].setText("Crossed axes and grid");
    // Selected before its listener is attached and before the other items join the group, so
    // building the menu never calls axesStyle.
    axesCrossedAndGrid[i].setSelected(true);
    axesCrossedAndGrid[i].setName("" + i);
    axesCrossedAndGrid[i].addItemListener(new ItemListener() {

      public void itemStateChanged(ItemEvent evt) {
        axesStyle(evt);
      }
    });
    axesStyleButtonGroup[i].add(axesCrossedAndGrid[i]);

    axesBoxed[i] = new JRadioButtonMenuItem();
    axesBoxed[i].setFont(fontSmaller);
    axesBoxed[i].setText("Boxed axes");
    axesBoxed[i].setName("" + i);
    axesBoxed[i].addItemListener(new ItemListener() {

      public void itemStateChanged(ItemEvent evt) {
        axesStyle(evt);
      }
    });
    axesStyleButtonGroup[i].add(axesBoxed[i]);

    axesBoxedAndGrid[i] = new JRadioButtonMenuItem();
    axesBoxedAndGrid[i].setFont(fontSmaller);
    axesBoxedAndGrid[i].setText("Boxed axes and grid");
    axesBoxedAndGrid[i].setName("" + i);
    axesBoxedAndGrid[i].addItemListener(new ItemListener() {

      public void itemStateChanged(ItemEvent evt) {
        axesStyle(evt);
      }
    });
    axesStyleButtonGroup[i].add(axesBoxedAndGrid[i]);

    axesCrossedBoxedAndGrid[i] = new JRadioButtonMenuItem();
    axesCrossedBoxedAndGrid[i].setFont(fontSmaller);
    axesCrossedBoxedAndGrid[i].setText("Crossed, boxed axes and grid");
    axesCrossedBoxedAndGrid[i].setName("" + i);
    axesCrossedBoxedAndGrid[i].addItemListener(new ItemListener() {

      public void itemStateChanged(ItemEvent evt) {
        axesStyle(evt);
      }
    });
    axesStyleButtonGroup[i].add(axesCrossedBoxedAndGrid[i]);

    axesStyle[i].add(axesNone[i]);
    axesStyle[i].add(axesCrossed[i]);
    axesStyle[i].add(axesCrossedAndGrid[i]);
    axesStyle[i].add(axesBoxed[i]);
    axesStyle[i].add(axesBoxedAndGrid[i]);
    axesStyle[i].add(axesCrossedBoxedAndGrid[i]);
  } // end of initializeAxesStyleMenu method
  /**
   * Initializes the export menu for all grapher objects.
   */
  private void initializeExportMenu() {
    exportMenu = new JMenu();
    exportMenu.setFont(fontLarger);
    exportMenu.setText("Export");
    // Each grapher object in the grapher array gets its own menu item:
    exportGraph = new JMenuItem[numGraphers];
    // One item per grapher, in grapher order; exportActionEvent finds the clicked item by its
    // position in exportGraph, and that position is the grapher index.
    for (int i = 0; i <= numGraphers - 1; i++) {
      exportGraph[i] = new JMenuItem();
      exportGraph[i].setFont(fontMedium);
      // A grapher with a null name gets the generic label, so several unnamed graphers produce
      // several identical "Export graph" items.
      if (grapher[i].getName() != null) {
        exportGraph[i].setText("Export " + grapher[i].getName());
      }
      else {
        exportGraph[i].setText("Export graph");
      }
      exportGraph[i].addActionListener(new ActionListener() {

        public void actionPerformed(ActionEvent evt) {
          exportActionEvent(evt);
        }
      });
      exportMenu.add(exportGraph[i]);
    }
    // The last menu item exports the applet window:
    exportApplet = new JMenuItem();
    exportApplet.setFont(fontMedium);
    exportApplet.setText("Export screen shot of applet");
    exportApplet.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent evt) {
        exportActionEvent(evt);
      }
    });
    exportMenu.add(exportApplet);
    // Next we create the export settings menu items:
    pngMenuItem = new JRadioButtonMenuItem();
    pngMenuItem.setFont(fontMedium);
    // png is default export type:
    pngMenuItem.setSelected(true);
    pngMenuItem.setText("Export as .png");
    pngMenuItem.addItemListener(new ItemListener() {

      public void itemStateChanged(ItemEvent evt) {
        exportSettingsItemStateChanged(evt);
      }
    });
    exportMenu.add(pngMenuItem);
    // png joins the group first while selected, so the group records it as the current selection.
    exportSettingsButtonGroup.add(pngMenuItem);

    gifMenuItem = new JRadioButtonMenuItem();
    gifMenuItem.setFont(fontMedium);
    // The group already holds png, so adding this selected item deselects it again. Its listener
    // is attached by then, so that deselection runs exportSettingsItemStateChanged and sets
    // imageType to "gif"; init undoes this afterwards.
    gifMenuItem.setSelected(true);
    gifMenuItem.setText("Export as .gif");
    // Add the itemListener to the gifMenuItem
    gifMenuItem.addItemListener(new ItemListener() {

      public void itemStateChanged(ItemEvent evt) {
        exportSettingsItemStateChanged(evt);
      }
    });
    exportMenu.add(gifMenuItem);
    exportSettingsButtonGroup.add(gifMenuItem);

    jpgMenuItem = new JRadioButtonMenuItem();
    jpgMenuItem = new JRadioButtonMenuItem();
    jpgMenuItem.setFont(fontMedium);
    // As with gif, joining the group deselects this item, and its listener sets imageType to "jpg"
    // while the menu is being built.
    jpgMenuItem.setSelected(true);
    jpgMenuItem.setText("Export as .jpg");
    // Add the itemListener to the jpgMenuItem:
    jpgMenuItem.addItemListener(new ItemListener() {

      public void itemStateChanged(ItemEvent evt) {
        exportSettingsItemStateChanged(evt);
      }
    });
    exportMenu.add(jpgMenuItem);
    exportSettingsButtonGroup.add(jpgMenuItem);
  } // end of initializeExportMenu method
  /**
   * Once the desired grapher objects have been added to the arraylist grapherList this method
   * initializes the menu bar.
   */
  public void init() {
    // trimToSize only frees spare capacity; toArray copies the graphers into an array of exactly
    // the right size.
    grapherList.trimToSize();
    numGraphers = grapherList.size();
    grapher = new Grapher2D[numGraphers];
    grapherList.toArray(grapher);

    // Copies the colors again; this copy is the one the Colors menu and its Default color items
    // use.
    defaultColorList.trimToSize();
    numDefaultColors = defaultColorList.size();
    defaultColor = new Color[numDefaultColors];
    defaultColorList.toArray(defaultColor);

    // Menus are added in this order: Export, one settings menu per grapher, Colors, Function Help
    // and Help. A second call to init adds a second set.
    initializeExportMenu();
    this.add(exportMenu);
    // Building the export menu leaves imageType at "jpg", because the gif and jpg items fire
    // deselection events when they join the group; this resets it to match the png item, which
    // stays selected.
    imageType = "png";
    // This option will prevent creating the graphSettingsMenu for graphs
    // which should not have any settings:
    if (numGraphers > 0 && generateGraphSettingsMenu == true) {
      initializeGraphSettingsMenu();
      for (int i = 0; i <= numGraphers - 1; i++) {
        this.add(graphSettings[i]);
      }
    } // end of if numGraphers>0...
    // With no default colors there is no Colors menu, and the color item arrays stay null.
    if (numDefaultColors > 0) {
      initializeColorSettingsMenu();
      this.add(colorSettingsMenu);
    } // end of if numDefaultColors>0
    if (functionChoiceBox != null) {
      initializeFunctionHelpMenu();
      this.add(functionHelpMenu);
    } // end of if functionChoiceBox != null
    // A contact email alone does not create the Help menu; at least one of these four fields must
    // be non-null.
    if (this.title != null || this.version != null || this.date != null || this.author != null) {
      initializeHelpMenu();
      this.add(helpMenu);
    } // end of if title != null...
  } // end of init method
  /**
   * Initializes the functionHelpMenu.
   */
  private void initializeFunctionHelpMenu() {
    // Index 0 of the function name array is skipped, so items cover indices 1 through length-1.
    // Example: with five names, four items are built, named "1" to "4".
    int numFunctions = functionChoiceBox.getFunctionName().length - 1;
    functionHelpMenu = new JMenu("Function Help");
    JMenuItem[] functionList = new JMenuItem[numFunctions];
    for (int i = 1; i <= numFunctions; i++) {
      functionList[i - 1] = new JMenuItem(functionChoiceBox.getFunctionNameAndSyntax(i));
      functionList[i - 1].setFont(fontMedium);
      // The name carries the function index; the listener converts it back with Convert.toInt and
      // passes it to insertFunctionString with focusField, which is read at click time rather than
      // at init.
      functionList[i - 1].setName("" + i);
      functionList[i - 1].addActionListener(new ActionListener() {

        public void actionPerformed(ActionEvent evt) {
          functionChoiceBox.insertFunctionString(Convert.toInt(((JMenuItem) evt.getSource()).getName()), focusField);
        }
      });
      functionHelpMenu.add(functionList[i - 1]);
    } // end of for int i
  } // end of initializeFunctionHelpMenu method
  private void initializeHelpMenu() {
    helpMenu = new JMenu("Help");
    JMenuItem aboutMenuItem = null;
    JMenuItem contactMenuItem = null;

    // About appears only when a title or version is set. With only a date or author set, the Help
    // menu has no About item, and it is empty unless a contact email is also set.
    if (this.title != null || this.version != null) {
      aboutMenuItem = new JMenuItem("About");
      aboutMenuItem.setFont(fontMedium);
      aboutMenuItem.addActionListener(new ActionListener() {

        public void actionPerformed(ActionEvent evt) {
          showAboutDialogueBox(evt);
        }
      });
      helpMenu.add(aboutMenuItem);
    }
    if (this.contactEmail != null) {
      contactMenuItem = new JMenuItem("Contact");
      contactMenuItem.setFont(fontMedium);
      contactMenuItem.addActionListener(new ActionListener() {

        public void actionPerformed(ActionEvent evt) {
          showContactDialogueBox(evt);
        }
      });
      helpMenu.add(contactMenuItem);
    }
  } // end of initializeHelpMenu method
  /**
   * A method for generating the about dialogue box.
   * @param evt The ActionEvent which triggers the showing of the dialogue box.
   */
  private void showAboutDialogueBox(ActionEvent evt) {

    // Parallel lists: text entry i is inserted with attribute set i, so each branch below adds
    // exactly one of each.
    ArrayList aboutTextList = new ArrayList();
    ArrayList attributesList = new ArrayList();
    JPanel aboutPanel = new JPanel();

    SimpleAttributeSet alignment = new SimpleAttributeSet();
    StyleConstants.setAlignment(alignment, StyleConstants.ALIGN_CENTER);

    JTextPane textPane = new JTextPane();
    textPane.setOpaque(false);
    StyledDocument document = textPane.getStyledDocument();

    // The title is 14-point bold, the version 12 point, and the author and date are grey. Every
    // entry after the title starts with a newline so that it sits on its own line. Example:
    // without a title, the text begins "\nVersion ..." and so opens with an empty line.
    if (this.title != null) {
      aboutTextList.add(this.title);
      attributesList.add(new SimpleAttributeSet());
      StyleConstants.setFontFamily(((SimpleAttributeSet) attributesList.get(attributesList.size() - 1)), "Lucida Sans");
      StyleConstants.setFontSize(((SimpleAttributeSet) attributesList.get(attributesList.size() - 1)), 14);
      StyleConstants.setBold(((SimpleAttributeSet) attributesList.get(attributesList.size() - 1)), true);
    }
    if (this.version != null) {
      aboutTextList.add("\nVersion " + this.version);
      attributesList.add(new SimpleAttributeSet());
      StyleConstants.setFontFamily(((SimpleAttributeSet) attributesList.get(attributesList.size() - 1)), "Lucida Sans");
      StyleConstants.setFontSize(((SimpleAttributeSet) attributesList.get(attributesList.size() - 1)), 12);
    }
    if (this.author != null) {
      aboutTextList.add("\nby " + this.author);
      attributesList.add(new SimpleAttributeSet());
      StyleConstants.setFontFamily(((SimpleAttributeSet) attributesList.get(attributesList.size() - 1)), "Lucida Sans");
      StyleConstants.setFontSize(((SimpleAttributeSet) attributesList.get(attributesList.size() - 1)), 12);
      StyleConstants.setForeground(((SimpleAttributeSet) attributesList.get(attributesList.size() - 1)), new Color(128, 128, 128));
    }
    if (this.date != null) {
      aboutTextList.add("\n" + this.date);
      attributesList.add(new SimpleAttributeSet());
      StyleConstants.setFontFamily(((SimpleAttributeSet) attributesList.get(attributesList.size() - 1)), "Lucida Sans");
      StyleConstants.setFontSize(((SimpleAttributeSet) attributesList.get(attributesList.size() - 1)), 11);
      StyleConstants.setForeground(((SimpleAttributeSet) attributesList.get(attributesList.size() - 1)), new Color(128, 128, 128));
    }

    try {
      // Centers the first paragraph while the document is still empty; each string is then
      // appended at the current end of the document.
      document.setParagraphAttributes(0, 0, alignment, true);
      for (int i = 0; i <= aboutTextList.size() - 1; i++) {
        document.insertString(document.getLength(), ((String) aboutTextList.get(i)), ((SimpleAttributeSet) attributesList.get(i)));
      }
    }
    catch (BadLocationException ex) {
      // A BadLocationException is only logged; the dialog still opens with whatever text was
      // inserted before it.
      Logger.getLogger(GrapherMenuBar.class.getName()).log(Level.SEVERE, null, ex);
    }

    aboutPanel.add(textPane);

    // Uses a null parent, so this dialog is not placed relative to container the way the color
    // choosers are.
    JOptionPane.showMessageDialog(null, aboutPanel, "About", JOptionPane.PLAIN_MESSAGE);
  }

  /**
   * A method for generating the contact dialogue box.
   * @param evt The ActionEvent which triggers the showing of the dialogue box.
   */
  private void showContactDialogueBox(ActionEvent evt) {

    ArrayList contactTextList = new ArrayList();
    ArrayList attributesList = new ArrayList();
    JPanel aboutPanel = new JPanel();

    SimpleAttributeSet alignment = new SimpleAttributeSet();
    StyleConstants.setAlignment(alignment, StyleConstants.ALIGN_CENTER);

    JTextPane textPane = new JTextPane();
    textPane.setOpaque(false);
    StyledDocument document = textPane.getStyledDocument();

      // Three entries follow: the fixed text, the "Email: " label and the address. All share the
      // 12-point size; the address alone is set in Courier.
      contactTextList.add("Feel free to contact us with any questions, ideas, feedback, or bug submissions.");
      attributesList.add(new SimpleAttributeSet());
      StyleConstants.setFontFamily(((SimpleAttributeSet) attributesList.get(attributesList.size() - 1)), "Lucida Sans");
      StyleConstants.setFontSize(((SimpleAttributeSet) attributesList.get(attributesList.size() - 1)), 12);

      contactTextList.add("\n\nEmail: ");
      attributesList.add(new SimpleAttributeSet());
      StyleConstants.setFontFamily(((SimpleAttributeSet) attributesList.get(attributesList.size() - 1)), "Lucida Sans");
      StyleConstants.setFontSize(((SimpleAttributeSet) attributesList.get(attributesList.size() - 1)), 12);

      // contactEmail is read when the dialog opens; this method is only wired up when the field
      // was non-null at init.
      contactTextList.add(this.contactEmail);
      attributesList.add(new SimpleAttributeSet());
      StyleConstants.setFontFamily(((SimpleAttributeSet) attributesList.get(attributesList.size() - 1)), "Courier");
      StyleConstants.setFontSize(((SimpleAttributeSet) attributesList.get(attributesList.size() - 1)), 12);

    try {
      document.setParagraphAttributes(0, 0, alignment, true);
      for (int i = 0; i <= contactTextList.size() - 1; i++) {
        document.insertString(document.getLength(), ((String) contactTextList.get(i)), ((SimpleAttributeSet) attributesList.get(i)));
      }
    }
    catch (BadLocationException ex) {
      Logger.getLogger(GrapherMenuBar.class.getName()).log(Level.SEVERE, null, ex);
    }

    aboutPanel.add(textPane);

    JOptionPane.showMessageDialog(null, aboutPanel, "About", JOptionPane.PLAIN_MESSAGE);
  }

  /**
   * Initializes the graphSettings menu for all grapher objects.
   */
  private void initializeGraphSettingsMenu() {
    // Every per-grapher array is allocated before the loop, because the helper methods called
    // inside it fill index i of these arrays.
    graphSettings = new JMenu[numGraphers];
    axesStyle = new JMenu[numGraphers];
    xAxisTitleLocation = new JMenu[numGraphers];
    yAxisTitleLocation = new JMenu[numGraphers];
    graphBackground = new JMenuItem[numGraphers];
    axesStyleButtonGroup = new ButtonGroup[numGraphers];
    ticMarksButtonGroup = new ButtonGroup[numGraphers];
    axesNone = new JRadioButtonMenuItem[numGraphers];
    axesCrossed = new JRadioButtonMenuItem[numGraphers];
    axesCrossedAndGrid = new JRadioButtonMenuItem[numGraphers];
    axesBoxed = new JRadioButtonMenuItem[numGraphers];
    axesBoxedAndGrid = new JRadioButtonMenuItem[numGraphers];
    axesCrossedBoxedAndGrid = new JRadioButtonMenuItem[numGraphers];
    axesColor = new JMenuItem[numGraphers];
    gridColor = new JMenuItem[numGraphers];
    axesTitles = new JMenuItem[numGraphers];
    xAxisNone = new JRadioButtonMenuItem[numGraphers];
    xAxisRight = new JRadioButtonMenuItem[numGraphers];
    xAxisRightAbove = new JRadioButtonMenuItem[numGraphers];
    xAxisRightBelow = new JRadioButtonMenuItem[numGraphers];
    xAxisLeft = new JRadioButtonMenuItem[numGraphers];
    xAxisLeftAbove = new JRadioButtonMenuItem[numGraphers];
    xAxisLeftBelow = new JRadioButtonMenuItem[numGraphers];
    xAxisTitleLocationButtonGroup = new ButtonGroup[numGraphers];
    yAxisNone = new JRadioButtonMenuItem[numGraphers];
    yAxisTop = new JRadioButtonMenuItem[numGraphers];
    yAxisTopRight = new JRadioButtonMenuItem[numGraphers];
    yAxisTopLeft = new JRadioButtonMenuItem[numGraphers];
    yAxisBottom = new JRadioButtonMenuItem[numGraphers];
    yAxisBottomRight = new JRadioButtonMenuItem[numGraphers];
    yAxisBottomLeft = new JRadioButtonMenuItem[numGraphers];
    yAxisTitleLocationButtonGroup = new ButtonGroup[numGraphers];
    axesTitlesFont = new JMenuItem[numGraphers];
    ticMarksSpacing = new JMenuItem[numGraphers];
    gridSpacing = new JMenuItem[numGraphers];
    for (int i = 0; i <= numGraphers - 1; i++) {
      //Creates the graphSettings JMenu for all grapher objects:
      graphSettings[i] = new JMenu();
      graphSettings[i].setFont(fontLarger);
      // Same labelling rule as the export items: the grapher's name plus " settings", or the
      // generic label when the name is null.
      if (grapher[i].getName() != null) {
        graphSettings[i].setText(grapher[i].getName() + " settings");
      }
      else {
        graphSettings[i].setText("Graph settings");
      }
      // axesStyle menu items for grapher[i]
      initializeAxesStyleMenu(i);

      graphBackground[i] = new JMenuItem();
      graphBackground[i].setFont(fontMedium);
      graphBackground[i].setText("Background color");
      // Every item built in this loop carries i as its name; each handler begins with
      // Integer.parseInt on that name to find grapher[whichGrapher].
      graphBackground[i].setName("" + i);
      graphBackground[i].addActionListener(new ActionListener() {

        public void actionPerformed(ActionEvent evt) {
          setGrapherBackground(evt);
        }
      });
      // end of background JMenuItem

      // Axes color JMenuItems for grapher[i]:
      axesColor[i] = new JMenuItem();
      axesColor[i].setFont(fontMedium);
      axesColor[i].setText("Axes color");
      axesColor[i].setName("" + i);
      axesColor[i].addActionListener(new ActionListener() {

        public void actionPerformed(ActionEvent evt) {
          setAxesColor(evt);
        }
      });
      // End of axesColor JMenuItem for grapher[i]

      // Grid color JMenuItems for grapher[i]:
      gridColor[i] = new JMenuItem();
      gridColor[i].setFont(fontMedium);
      gridColor[i].setText("Grid color");
      gridColor[i].setName("" + i);
      gridColor[i].addActionListener(new ActionListener() {

        public void actionPerformed(ActionEvent evt) {
          setGridColor(evt);
        }
      });
      // End of gridColor JMenuItem for grapher[i]

      // Axes titles JMenuItem for grapher[i]:
      axesTitles[i] = new JMenuItem();
      axesTitles[i].setFont(fontMedium);
      axesTitles[i].setText("Axes titles");
      axesTitles[i].setName("" + i);
      axesTitles[i].addActionListener(new ActionListener() {

        public void actionPerformed(ActionEvent evt) {
          axesTitles(evt);
        }
      });
      // End of axesTitles JMenuItem for grapher[i]:

      // Axes title locations menuItems:
      initializeXAxisTitleLocationMenu(i);

      // End of xAxisTitleLocation menu items

      // initializing yAxisTitleLocation
      initializeYAxisTitleLocationMenu(i);
      // End of yAxisTitleLocation menu items.

      //************************
      // Choose axes title font
      //************************
      axesTitlesFont[i] = new JMenuItem();
      axesTitlesFont[i].setFont(fontMedium);
      axesTitlesFont[i].setText("Axes title font");
      axesTitlesFont[i].setName("" + i);
      axesTitlesFont[i].addActionListener(new ActionListener(){
        public void actionPerformed(ActionEvent evt){
          chooseAxesTitleFonts(evt);
        }
      });
      // End of choose axes title font

      //************************
      // Tic marks spacings
      //************************
      ticMarksSpacing[i] = new JMenuItem();
      ticMarksSpacing[i].setFont(fontMedium);
      ticMarksSpacing[i].setText("Tic marks spacing");
      ticMarksSpacing[i].setName("" + i);
      ticMarksSpacing[i].addActionListener(new ActionListener() {

        public void actionPerformed(ActionEvent evt) {
          ticMarks(evt);
        }
      });
      // End of tic marks spacing JMenuItem for grapher[i]

      //************************
      // Grid spacing
      //************************
      //Creates the menu item for setting the grid spacing for grapher[i]:
      gridSpacing[i] = new JMenuItem();
      gridSpacing[i].setFont(fontMedium);
      gridSpacing[i].setText("Grid spacing");
      gridSpacing[i].setName("" + i);
      gridSpacing[i].addActionListener(new ActionListener() {

        public void actionPerformed(ActionEvent evt) {
          gridSpacing(evt);
        }
      });
      // End of grid spacing JMenuItem for grapher[i]

      // Add the JMenuItems to the graphSettings[i] menu:
      graphSettings[i].add(graphBackground[i]);
      graphSettings[i].add(axesStyle[i]); //axesStyle is a sub menu
      graphSettings[i].add(axesColor[i]);
      graphSettings[i].add(axesTitles[i]);
      graphSettings[i].add(axesTitlesFont[i]);
      graphSettings[i].add(xAxisTitleLocation[i]);
      graphSettings[i].add(yAxisTitleLocation[i]);
      graphSettings[i].add(ticMarksSpacing[i]);
      graphSettings[i].add(gridColor[i]);
      graphSettings[i].add(gridSpacing[i]);
    } // end of for int i
  } // end of initializeGraphSettingsMenu method
  /**
   * Initializes the colorMenus
   */
  private void initializeColorSettingsMenu() {
    colorSettingsMenu = new JMenu();
    colorSettingsMenu.setFont(fontLarger);
    colorSettingsMenu.setText("Colors");

    // One submenu per default color. Labels count from 1, while item names hold the zero-based
    // color number that updatePlotColors parses.
    choosePlotColor = new JMenuItem[numDefaultColors];
    defaultPlotColor = new JMenuItem[numDefaultColors];
    plotColor = new JMenu[numDefaultColors];
    for (int i = 0; i <= numDefaultColors - 1; i++) {
      // Define the plotColor JMenu items:
      plotColor[i] = new JMenu();
      plotColor[i].setFont(fontMedium);
      // The submenu and both items start out drawn in their color. updatePlotColors later repaints
      // the submenu and the Choose item, but the Default item keeps showing the registered color.
      plotColor[i].setForeground(defaultColor[i]);
      plotColor[i].setText("Set color " + (i + 1));

      // Define the choosePlotColor JMenuItems:
      choosePlotColor[i] = new JMenuItem();
      choosePlotColor[i].setFont(fontSmaller);
      choosePlotColor[i].setText("Choose color");
      choosePlotColor[i].setName("" + i);
      choosePlotColor[i].setForeground(defaultColor[i]);
      choosePlotColor[i].addActionListener(new ActionListener() {

        public void actionPerformed(ActionEvent evt) {
          updatePlotColors(evt);
        }
      });
      plotColor[i].add(choosePlotColor[i]);

      // defaultPlotColor JMenuItems:
      defaultPlotColor[i] = new JMenuItem();
      defaultPlotColor[i].setFont(fontSmaller);
      defaultPlotColor[i].setText("Default color");
      defaultPlotColor[i].setName("" + i);
      defaultPlotColor[i].setForeground(defaultColor[i]);
      defaultPlotColor[i].addActionListener(new ActionListener() {

        public void actionPerformed(ActionEvent evt) {
          updatePlotColors(evt);
        }
      });
      plotColor[i].add(defaultPlotColor[i]);

      colorSettingsMenu.add(plotColor[i]);
    } // end of for int i
  } // end of initializeColorSettingsMenu method

  /**
   * Requires xAxisTitleLocation and the x-axis item arrays to be allocated already. Every item
   * joins the one group created here and reports to axisTitleLocation.
   */
  private void initializeXAxisTitleLocationMenu(int i) {
    xAxisTitleLocation[i] = new JMenu();
    xAxisTitleLocation[i].setFont(fontMedium);
    xAxisTitleLocation[i].setText("x-axis title location");

    // the menu items of each grapher share one button group:
    xAxisNone[i] = new JRadioButtonMenuItem();
    xAxisNone[i].setFont(fontSmaller);
    xAxisNone[i].setText("None");
    xAxisNone[i].setName("" + i);
    xAxisTitleLocationButtonGroup[i] = new ButtonGroup();
    xAxisTitleLocationButtonGroup[i].add(xAxisNone[i]);
    xAxisNone[i].addItemListener(new ItemListener() {

      public void itemStateChanged(ItemEvent evt) {
        axisTitleLocation(evt);
      }
    });
    xAxisTitleLocation[i].add(xAxisNone[i]);

    xAxisRight[i] = new JRadioButtonMenuItem();
    xAxisRight[i].setFont(fontSmaller);
    xAxisRight[i].setText("Right");
    // Right is preselected before any listener or other group member exists, so building the menu
    // fires no location change.
    xAxisRight[i].setSelected(true);
    xAxisRight[i].setName("" + i);
    xAxisTitleLocationButtonGroup[i].add(xAxisRight[i]);
    xAxisRight[i].addItemListener(new ItemListener() {

      public void itemStateChanged(ItemEvent evt) {
        axisTitleLocation(evt);
      }
    });
    xAxisTitleLocation[i].add(xAxisRight[i]);

    xAxisRightAbove[i] = new JRadioButtonMenuItem();
    xAxisRightAbove[i].setFont(fontSmaller);
    xAxisRightAbove[i].setText("Right and above");
    xAxisRightAbove[i].setName("" + i);
    xAxisTitleLocationButtonGroup[i].add(xAxisRightAbove[i]);
    xAxisRightAbove[i].addItemListener(new ItemListener() {

      public void itemStateChanged(ItemEvent evt) {
        axisTitleLocation(evt);
      }
    });
    xAxisTitleLocation[i].add(xAxisRightAbove[i]);

    xAxisRightBelow[i] = new JRadioButtonMenuItem();
    xAxisRightBelow[i].setFont(fontSmaller);
    xAxisRightBelow[i].setText("Right and below");
    xAxisRightBelow[i].setName("" + i);
    xAxisTitleLocationButtonGroup[i].add(xAxisRightBelow[i]);
    xAxisRightBelow[i].addItemListener(new ItemListener() {

      public void itemStateChanged(ItemEvent evt) {
        axisTitleLocation(evt);
      }
    });
    xAxisTitleLocation[i].add(xAxisRightBelow[i]);

    xAxisLeft[i] = new JRadioButtonMenuItem();
    xAxisLeft[i].setFont(fontSmaller);
    xAxisLeft[i].setText("Left");
    xAxisLeft[i].setName("" + i);
    xAxisTitleLocationButtonGroup[i].add(xAxisLeft[i]);
    xAxisLeft[i].addItemListener(new ItemListener() {

      public void itemStateChanged(ItemEvent evt) {
        axisTitleLocation(evt);
      }
    });
    xAxisTitleLocation[i].add(xAxisLeft[i]);

    xAxisLeftAbove[i] = new JRadioButtonMenuItem();
    xAxisLeftAbove[i].setFont(fontSmaller);
    xAxisLeftAbove[i].setText("Left and above");
    xAxisLeftAbove[i].setName("" + i);
    xAxisTitleLocationButtonGroup[i].add(xAxisLeftAbove[i]);
    xAxisLeftAbove[i].addItemListener(new ItemListener() {

      public void itemStateChanged(ItemEvent evt) {
        axisTitleLocation(evt);
      }
    });
    xAxisTitleLocation[i].add(xAxisLeftAbove[i]);

    xAxisLeftBelow[i] = new JRadioButtonMenuItem();
    xAxisLeftBelow[i].setFont(fontSmaller);
    xAxisLeftBelow[i].setText("Left and below");
    xAxisLeftBelow[i].setName("" + i);
    xAxisTitleLocationButtonGroup[i].add(xAxisLeftBelow[i]);
    xAxisLeftBelow[i].addItemListener(new ItemListener() {

      public void itemStateChanged(ItemEvent evt) {
        axisTitleLocation(evt);
      }
    });
    xAxisTitleLocation[i].add(xAxisLeftBelow[i]);
  } // end of initialize xAxisTitleLocationMenu

  /**
   * Same scheme for the y-axis title, with Top preselected before listeners are attached.
   */
  private void initializeYAxisTitleLocationMenu(int i) {
    yAxisTitleLocation[i] = new JMenu();
    yAxisTitleLocation[i].setFont(fontMedium);
    yAxisTitleLocation[i].setText("y-axis title location");

    // the menu items of each grapher share one button group:
    yAxisNone[i] = new JRadioButtonMenuItem();
    yAxisNone[i].setFont(fontSmaller);
    yAxisNone[i].setText("None");
    yAxisNone[i].setName("" + i);
    yAxisTitleLocationButtonGroup[i] = new ButtonGroup();
    yAxisTitleLocationButtonGroup[i].add(yAxisNone[i]);
    yAxisNone[i].addItemListener(new ItemListener() {

      public void itemStateChanged(ItemEvent evt) {
        axisTitleLocation(evt);
      }
    });
    yAxisTitleLocation[i].add(yAxisNone[i]);

    yAxisTop[i] = new JRadioButtonMenuItem();
    yAxisTop[i].setFont(fontSmaller);
    yAxisTop[i].setText("Top");
    yAxisTop[i].setSelected(true);
    yAxisTop[i].setName("" + i);
    yAxisTitleLocationButtonGroup[i].add(yAxisTop[i]);
    yAxisTop[i].addItemListener(new ItemListener() {

      public void itemStateChanged(ItemEvent evt) {
        axisTitleLocation(evt);
      }
    });
    yAxisTitleLocation[i].add(yAxisTop[i]);

    yAxisTopRight[i] = new JRadioButtonMenuItem();
    yAxisTopRight[i].setFont(fontSmaller);
    yAxisTopRight[i].setText("Top and right");
    yAxisTopRight[i].setName("" + i);
    yAxisTitleLocationButtonGroup[i].add(yAxisTopRight[i]);
    yAxisTopRight[i].addItemListener(new ItemListener() {

      public void itemStateChanged(ItemEvent evt) {
        axisTitleLocation(evt);
      }
    });
    yAxisTitleLocation[i].add(yAxisTopRight[i]);

    yAxisTopLeft[i] = new JRadioButtonMenuItem();
    yAxisTopLeft[i].setFont(fontSmaller);
    yAxisTopLeft[i].setText("Top and left");
    yAxisTopLeft[i].setName("" + i);
    yAxisTitleLocationButtonGroup[i].add(yAxisTopLeft[i]);
    yAxisTopLeft[i].addItemListener(new ItemListener() {

      public void itemStateChanged(ItemEvent evt) {
        axisTitleLocation(evt);
      }
    });
    yAxisTitleLocation[i].add(yAxisTopLeft[i]);

    yAxisBottom[i] = new JRadioButtonMenuItem();
    yAxisBottom[i].setFont(fontSmaller);
    yAxisBottom[i].setText("Bottom");
    yAxisBottom[i].setName("" + i);
    yAxisTitleLocationButtonGroup[i].add(yAxisBottom[i]);
    yAxisBottom[i].addItemListener(new ItemListener() {

      public void itemStateChanged(ItemEvent evt) {
        axisTitleLocation(evt);
      }
    });
    yAxisTitleLocation[i].add(yAxisBottom[i]);

    yAxisBottomRight[i] = new JRadioButtonMenuItem();
    yAxisBottomRight[i].setFont(fontSmaller);
    yAxisBottomRight[i].setText("Bottom and right");
    yAxisBottomRight[i].setName("" + i);
    yAxisTitleLocationButtonGroup[i].add(yAxisBottomRight[i]);
    yAxisBottomRight[i].addItemListener(new ItemListener() {

      public void itemStateChanged(ItemEvent evt) {
        axisTitleLocation(evt);
      }
    });
    yAxisTitleLocation[i].add(yAxisBottomRight[i]);

    yAxisBottomLeft[i] = new JRadioButtonMenuItem();
    yAxisBottomLeft[i].setFont(fontSmaller);
    yAxisBottomLeft[i].setText("Bottom and left");
    yAxisBottomLeft[i].setName("" + i);
    yAxisTitleLocationButtonGroup[i].add(yAxisBottomLeft[i]);
    yAxisBottomLeft[i].addItemListener(new ItemListener() {

      public void itemStateChanged(ItemEvent evt) {
        axisTitleLocation(evt);
      }
    });
    yAxisTitleLocation[i].add(yAxisBottomLeft[i]);
  } // end of initializeYAxisTitleLocationMenu method
  /**
   * handler for the updating of the plot colors.
   * @param evt the JMenuItem which triggered the updating process.  
   */
  private void updatePlotColors(ActionEvent evt) {

    // The item name is the zero-based color number set in initializeColorSettingsMenu. Both items
    // of that color use this handler, and it tells them apart by comparing the event source.
    int whichColor = Integer.parseInt(((JMenuItem) evt.getSource()).getName());
    Color currentColor = null;
    // The choose plot color item was selected:
    if (evt.getSource() == choosePlotColor[whichColor]) {
      // The chooser starts from the color currently shown on the item, which this method keeps up
      // to date. It returns null when the user cancels, and then nothing below runs.
      currentColor = JColorChooser.showDialog(container, "Choose plot color " + (whichColor + 1), choosePlotColor[whichColor].getForeground());
    } // end of if
    else {
      // The "Default color" item restores the color registered at this index.
      currentColor = defaultColor[whichColor];
    } // end of else
    // end of choose plot color

    if (currentColor != null) {
      // the special components need to update their color first pass:
      if (specialComponentList != null) {
        // The lists exist only after addObject has run, so each group is guarded by a null check
        // before its slot is indexed.
        for (int i = 0; i <= specialComponentList[whichColor].size() - 1; i++) {
          ((SpecialComponent) specialComponentList[whichColor].get(i)).updateColor(currentColor);
        }
      }

      if (plotColorComponentList != null) {
        for (int i = 0; i <= plotColorComponentList[whichColor].size() - 1; i++) {
          ((JComponent) plotColorComponentList[whichColor].get(i)).setForeground(currentColor);
        }
      }

      if (plotColorPlotStuffList != null) {
        for (int i = 0; i <= plotColorPlotStuffList[whichColor].size() - 1; i++) {
          ((PlotStuff) plotColorPlotStuffList[whichColor].get(i)).setPlotColor(currentColor);
        }
      }

      if (plotColorPlotStuffArrayList != null) {
        // Null entries in this list are skipped, but every element inside a non-null array is
        // dereferenced.
        if (plotColorPlotStuffArrayList[whichColor] != null) {
          for (int i = 0; i <= plotColorPlotStuffArrayList[whichColor].size() - 1; i++) {
            if (plotColorPlotStuffArrayList[whichColor].get(i) != null) {
              for (int j = 0; j <= ((PlotStuff[]) plotColorPlotStuffArrayList[whichColor].get(i)).length - 1; j++) {
                ((PlotStuff[]) plotColorPlotStuffArrayList[whichColor].get(i))[j].setPlotColor(currentColor);
              }
            }
          }
        }
      }

      // Notify listeners of the new color and update the menu colors
      setNewColor(currentColor);
      // setNewColor runs first, so a listener reacting to the event fired here reads the new color
      // through getNewColor. The event carries no values itself; listeners read the index with
      // getColorChange.
      setColorChange(whichColor);
      choosePlotColor[whichColor].setForeground(currentColor);
      plotColor[whichColor].setForeground(currentColor);

      // Every grapher is redrawn, because the color lists are not tied to any one grapher.
      for (int i = 0; i <= numGraphers - 1; i++) {
        grapher[i].plotData();
      }
    }
  } // end of updatePlotColors method
  /**
   * handles the itemStateChanged events for the export settings menu items.
   * @param evt
   */
  private void exportSettingsItemStateChanged(ItemEvent evt) {
    // Reached for both selection and deselection events. When the user picks a new format, Swing
    // deselects the old item first and selects the new one last, so imageType ends as the chosen
    // format.
    if (evt.getSource() == pngMenuItem) {
      imageType = "png";
    } // end of if
    else if (evt.getSource() == gifMenuItem) {
      imageType = "gif";
    } // end of else if
    else if (evt.getSource() == jpgMenuItem) {
      imageType = "jpg";
    } // end of else if
  } // end of exportSettingsItemStateChanged event handler
  /**
   * Handler for the export JMenuItems
   * @param evt
   */
  private void exportActionEvent(ActionEvent evt) {
    JComponent component = null;
    int counter = 0;
    // The screen-shot item prints the container, which must then be a JComponent or the cast
    // throws ClassCastException.
    if (evt.getSource() == exportApplet) {
      component = (JComponent) container;
    }
    else {
      // Linear search for the clicked item. Only exportGraph items and exportApplet carry this
      // listener, so the search stops inside the array, and counter is the grapher index.
      while (evt.getSource() != exportGraph[counter]){
        counter++;
      }
      component = grapher[counter];
    }
    int result = fileChooser.showSaveDialog(this);
    // Only APPROVE_OPTION leads to a write; cancel and error results return with nothing saved.
    if (result != JFileChooser.CANCEL_OPTION) {
      if (result == JFileChooser.APPROVE_OPTION) {
        // The format extension is always appended to the chosen path. Example: "plot" with png
        // gives "plot.png", while "plot.png" gives "plot.png.png".
        File targetFile = new File(fileChooser.getSelectedFile().getPath() + "." + imageType);
        // Prompt the user to confirm overwriting the existing file
        if (targetFile.exists()) {
          // Any answer other than OK, including closing the dialog, abandons the export.
          int overwrite = JOptionPane.showConfirmDialog(null, "Overwrite existing file?", "Confirm Overwrite", JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
          if (overwrite != JOptionPane.OK_OPTION) {
            return;
          }
        }
        // exportToFile appends the same extension to the plain path, so it writes exactly the file
        // checked above.
        exportToFile(fileChooser.getSelectedFile().getPath(), component, imageType);
      } // end of if result==APPROVE_OPTION
    }
  } // end of export menuItem event handler

  /**
   * Creates an image of a specified component and writes it to a file.
   * @param fileName
   * @param component
   * @param ext
   */
  private static void exportToFile(String fileName, JComponent component, String ext) {
    File file = new File(fileName + "." + ext);
    // The image matches the component's current size; a zero width or height makes BufferedImage
    // throw IllegalArgumentException. TYPE_INT_RGB has no alpha channel, which all three formats,
    // jpg included, can store.
    BufferedImage image = new BufferedImage(component.getWidth(), component.getHeight(), BufferedImage.TYPE_INT_RGB);
    Graphics2D graphics = (Graphics2D) image.getGraphics();
    // print draws the component and its children into the image instead of copying pixels from the
    // screen.
    component.print(graphics);
    try {
      // ImageIO picks its writer by format name, which here is the same string as the extension:
      // "png", "gif" or "jpg".
      ImageIO.write(image, ext, file);
    }
    catch (IOException e) {
      // Write failures are shown to the user in a dialog rather than thrown.
      JOptionPane.showMessageDialog(null, "Write error for " + file.getPath() + ": " + e.getMessage(), "Export", JOptionPane.ERROR_MESSAGE);
    }
  } // end of exportToFile method

  /**
   * Handler for the axes style radio buttons.
   * @param evt
   */
  private void axesStyle(ItemEvent evt) {
    // Radio items fire both when deselected and when selected, so one change of style runs this
    // method twice. The old item's run comes first, and the new item's run sets the final style;
    // each run redraws the grapher.
    int whichGrapher = Integer.parseInt(((JMenuItem) evt.getSource()).getName());
    if (evt.getSource() == axesNone[whichGrapher]) {
      grapher[whichGrapher].setAxesStyle(Grapher2D.NONE);
    }
    else if (evt.getSource() == axesCrossed[whichGrapher]) {
      grapher[whichGrapher].setAxesStyle(Grapher2D.CROSSED_AXES);
    }
    else if (evt.getSource() == axesCrossedAndGrid[whichGrapher]) {
      grapher[whichGrapher].setAxesStyle(Grapher2D.GRID_AND_CROSSED_AXES);
    }
    else if (evt.getSource() == axesBoxed[whichGrapher]) {
      grapher[whichGrapher].setAxesStyle(Grapher2D.BOXED_AXES);
    }
    else if (evt.getSource() == axesBoxedAndGrid[whichGrapher]) {
      grapher[whichGrapher].setAxesStyle(Grapher2D.GRID_AND_BOXED_AXES);
    }
    else if (evt.getSource() == axesCrossedBoxedAndGrid[whichGrapher]) {
      grapher[whichGrapher].setAxesStyle(Grapher2D.GRID_AND_CROSSED_AND_BOXED_AXES);
    }
    grapher[whichGrapher].plotData();
  }

  private void setGrapherBackground(ActionEvent evt) {
    int whichGrapher = Integer.parseInt(((JMenuItem) evt.getSource()).getName());
    // A null result from the chooser means cancel and leaves the grapher unchanged. Otherwise
    // reColorBackground runs after setBackground and before plotData.
    Color chooserColor = JColorChooser.showDialog(container, "Choose Background Color", grapher[whichGrapher].getBackground());
    if (chooserColor != null) {
      grapher[whichGrapher].setBackground(chooserColor);
      grapher[whichGrapher].reColorBackground();
      grapher[whichGrapher].plotData();
    }
  }

  private void setAxesColor(ActionEvent evt) {
    int whichGrapher = Integer.parseInt(((JMenuItem) evt.getSource()).getName());
    // The chooser opens with the grapher's current axes color, and cancelling changes nothing.
    Color chooserColor = JColorChooser.showDialog(container, "Choose Axes Color", grapher[whichGrapher].getAxesColor());
    if (chooserColor != null) {
      grapher[whichGrapher].setAxesColor(chooserColor);
      grapher[whichGrapher].plotData();
    }
  }

  private void setGridColor(ActionEvent evt) {
    int whichGrapher = Integer.parseInt(((JMenuItem) evt.getSource()).getName());
    // Same pattern as setAxesColor, applied to the grid color.
    Color chooserColor = JColorChooser.showDialog(container, "Choose Grid Color", grapher[whichGrapher].getGridColor());
    if (chooserColor != null) {
      grapher[whichGrapher].setGridColor(chooserColor);
      grapher[whichGrapher].plotData();
    }
  }

  private void axesTitles(ActionEvent evt) {
    int whichGrapher = Integer.parseInt(((JMenuItem) evt.getSource()).getName());
    // The dialog returns the index of the clicked option: 0 for Ok, 1 for Default, 2 for Cancel,
    // or -1 if it is closed. Only 0 and 1 change the grapher.
    Object[] options = {"Ok", "Default", "Cancel"};
    int response = JOptionPane.showOptionDialog(null, axesTitlesPanel, "Set axes titles", JOptionPane.DEFAULT_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[0]);
    if (response == 0) {
      grapher[whichGrapher].setXAxisTitle(axesTitlesPanel.getXAxisTitleField().getText());
      grapher[whichGrapher].setYAxisTitle(axesTitlesPanel.getYAxisTitleField().getText());
      grapher[whichGrapher].plotData();
    }
    else if (response == 1) {
      // Default also writes the default titles into the shared panel's fields, so the next opening
      // of the panel shows them.
      axesTitlesPanel.getXAxisTitleField().setText(axesTitlesPanel.getDefaultXAxisTitle());
      axesTitlesPanel.getYAxisTitleField().setText(axesTitlesPanel.getDefaultYAxisTitle());
      grapher[whichGrapher].setXAxisTitle(axesTitlesPanel.getDefaultXAxisTitle());
      grapher[whichGrapher].setYAxisTitle(axesTitlesPanel.getDefaultYAxisTitle());
      grapher[whichGrapher].plotData();
    }
  }

  private void axisTitleLocation(ItemEvent evt) {
    // Both x and y title radio items report here. The source is compared with the items of the
    // grapher it names, and, as with axesStyle, the deselected item and the selected item each run
    // this method.
    int whichGrapher = Integer.parseInt(((JMenuItem) evt.getSource()).getName());
    //-- x-axis radio buttons:
    if (evt.getSource() == xAxisNone[whichGrapher]) {
      grapher[whichGrapher].setXAxisTitleLocation(0);
    }
    else if (evt.getSource() == xAxisRight[whichGrapher]) {
      grapher[whichGrapher].setXAxisTitleLocation(Grapher2D.RIGHT);
    }
    else if (evt.getSource() == xAxisRightAbove[whichGrapher]) {
      grapher[whichGrapher].setXAxisTitleLocation(Grapher2D.RIGHT_ABOVE);
    }
    else if (evt.getSource() == xAxisRightBelow[whichGrapher]) {
      grapher[whichGrapher].setXAxisTitleLocation(Grapher2D.RIGHT_BELOW);
    }
    else if (evt.getSource() == xAxisLeft[whichGrapher]) {
      grapher[whichGrapher].setXAxisTitleLocation(Grapher2D.LEFT);
    }
    else if (evt.getSource() == xAxisLeftAbove[whichGrapher]) {
      grapher[whichGrapher].setXAxisTitleLocation(Grapher2D.LEFT_ABOVE);
    }
    else if (evt.getSource() == xAxisLeftBelow[whichGrapher]) {
      grapher[whichGrapher].setXAxisTitleLocation(Grapher2D.LEFT_BELOW);
    }
    //-- y-axis radio buttons:
    else if (evt.getSource() == yAxisNone[whichGrapher]) {
      grapher[whichGrapher].setYAxisTitleLocation(0);
    }
    else if (evt.getSource() == yAxisTop[whichGrapher]) {
      grapher[whichGrapher].setYAxisTitleLocation(Grapher2D.TOP);
    }
    else if (evt.getSource() == yAxisTopRight[whichGrapher]) {
      grapher[whichGrapher].setYAxisTitleLocation(Grapher2D.TOP_RIGHT);
    }
    else if (evt.getSource() == yAxisTopLeft[whichGrapher]) {
      grapher[whichGrapher].setYAxisTitleLocation(Grapher2D.TOP_LEFT);
    }
    else if (evt.getSource() == yAxisBottom[whichGrapher]) {
      grapher[whichGrapher].setYAxisTitleLocation(Grapher2D.BOTTOM);
    }
    else if (evt.getSource() == yAxisBottomRight[whichGrapher]) {
      grapher[whichGrapher].setYAxisTitleLocation(Grapher2D.BOTTOM_RIGHT);
    }
    else if (evt.getSource() == yAxisBottomLeft[whichGrapher]) {
      grapher[whichGrapher].setYAxisTitleLocation(Grapher2D.BOTTOM_LEFT);
    }
    grapher[whichGrapher].plotData();
  }

  private void chooseAxesTitleFonts(ActionEvent evt){
    int whichGrapher = Integer.parseInt(((JMenuItem) evt.getSource()).getName());
    int fontSize = 0;
    Font titleFont = null;
    // The panel is seeded from the x-axis title font only; the chosen font is then applied to both
    // axes.
    fontPanel.setCurrentFont(grapher[whichGrapher].getXAxisTitleFont());
    int response = JOptionPane.showConfirmDialog(null,fontPanel,"Choose font",JOptionPane.OK_CANCEL_OPTION);
    // 0 is JOptionPane.OK_OPTION; cancelling or closing the dialog does nothing.
    if (response==0){
      if (fontPanel.getFontSizeField().hasError()){
        // On an invalid size, the dialog reopens through recursion with the same event. This
        // repeats until the size is valid or the user cancels, with one stack frame per retry.
        chooseAxesTitleFonts(evt);
      }
      else{
        fontPanel.clearBackground();
        fontSize = fontPanel.getFontSizeField().getIntVal();
        titleFont = fontPanel.getFont();
        // The typed size can differ from the size of the font the panel returns. In that case a
        // font of the same family and style is built at the typed size. Example: a 12-point font
        // with 16 typed gives a 16-point font.
        if (fontSize==titleFont.getSize()){
          grapher[whichGrapher].setXAxisTitleFont(titleFont);
          grapher[whichGrapher].setYAxisTitleFont(titleFont);
        }
        else{
          grapher[whichGrapher].setXAxisTitleFont(new Font(titleFont.getFamily(),titleFont.getStyle(),fontSize));
          grapher[whichGrapher].setYAxisTitleFont(new Font(titleFont.getFamily(),titleFont.getStyle(),fontSize));
        }
        grapher[whichGrapher].plotData();
      } // end of else
    }
  }// end of chooseAxesTitleFont method

  private void ticMarks(ActionEvent evt){
    int whichGrapher = Integer.parseInt(((JMenuItem) evt.getSource()).getName());
    int response = JOptionPane.showConfirmDialog(null,ticMarksPanel,"Tic marks spacing",JOptionPane.OK_CANCEL_OPTION);
    if (response==0){
      // Both fields must be valid; otherwise the dialog reopens by recursion until they are or the
      // user cancels.
      if (ticMarksPanel.getXTicSpacingField().hasError() || ticMarksPanel.getYTicSpacingField().hasError()){
        ticMarks(evt);
      }
      else{
        grapher[whichGrapher].setXTicSpacing(ticMarksPanel.getXTicSpacingField().getDoubleVal());
        grapher[whichGrapher].setYTicSpacing(ticMarksPanel.getYTicSpacingField().getDoubleVal());
        ticMarksPanel.clearBackground();
        grapher[whichGrapher].plotData();
      } // end of else
    } // end of if response==0
  } // end of ticMarks method

  private void gridSpacing(ActionEvent evt){
    int whichGrapher = Integer.parseInt(((JMenuItem)evt.getSource()).getName());
    int response = JOptionPane.showConfirmDialog(null,gridSpacingPanel,"Grid spacing",JOptionPane.OK_CANCEL_OPTION);
    if (response==0){
      // Same retry rule as ticMarks, using the shared grid spacing panel.
      if (gridSpacingPanel.getXGridSpacingField().hasError() || gridSpacingPanel.getYGridSpacingField().hasError()){
        gridSpacing(evt);
      }
      else{
        grapher[whichGrapher].setXGridSpacing(gridSpacingPanel.getXGridSpacingField().getDoubleVal());
        grapher[whichGrapher].setYGridSpacing(gridSpacingPanel.getYGridSpacingField().getDoubleVal());
        gridSpacingPanel.clearBackground();
        grapher[whichGrapher].plotData();
      } // end of else
    } // end of if response==0
  } // end of gridSpacing

/**
 * handles color change events.  A property change listener dealing with
 * color changes checks for the property name "colorChange", reads the index
 * of the changed color with getColorChange and the color itself with getNewColor.
 */
  protected int colorChange = 0;
  /**
   * Property name fired by setColorChange. The event carries null old and new values, so listeners
   * must call getColorChange and getNewColor.
   */
  public static final String PROP_COLORCHANGE = "colorChange";

  public int getColorChange() {
    return colorChange;
  }

  /**
   * firePropertyChange never treats two null values as unchanged, so listeners are notified on
   * every call, even when the same color index changes twice in a row.
   */
  public void setColorChange(int colorChange) {
    this.colorChange = colorChange;
    firePropertyChange(PROP_COLORCHANGE, null, null);
  }

    /**
     * Both overrides only delegate to the inherited listener support of JComponent.
     */
    @Override
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        super.addPropertyChangeListener(listener);
    }

    @Override
    public void removePropertyChangeListener(PropertyChangeListener listener) {
        super.removePropertyChangeListener(listener);
    }

    /**
     * Not a bound property: setting it fires nothing, which is why updatePlotColors sets it before
     * calling setColorChange.
     */
    protected Color newColor = null;
    public Color getNewColor() {
        return newColor;
    }
    public void setNewColor(Color newColor) {
        this.newColor = newColor;
    }

    /**
     * Read only by init; when false, no per-graph settings menus are built.
     */
    protected boolean generateGraphSettingsMenu = true;
    public boolean isGenerateGraphSettingsMenu() {
        return generateGraphSettingsMenu;
    }

    public void setGenerateGraphSettingsMenu(boolean generateGraphSettingsMenu) {
        this.generateGraphSettingsMenu = generateGraphSettingsMenu;
    }

  /**
   * init checks version, title, date and author for null to decide whether to build the Help menu.
   * showAboutDialogueBox reads them when it opens, so later changes show up in the dialog.
   */
  private String version = null;
  public String getVersion(){
    return version;
  }

  public void setVersion(String version){
    this.version = version;
  }

  private String title = null;
  public String getTitle(){
    return title;
  }

  public void setTitle(String title){
    this.title = title;
  }

  private String date = null;
  public String getDate(){
    return date;
  }

  public void setDate(String date){
    this.date = date;
  }

  /**
   * A non-null value at init adds a Contact item, but only if one of the About fields also creates
   * the Help menu.
   */
  private String contactEmail = null;
  public String getContactEmail(){
    return contactEmail;
  }

  public void setContactEmail(String contactEmail){
    this.contactEmail = contactEmail;
  }

  private String author = null;
  public String getAuthor(){
    return author;
  }

  public void setAuthor(String author){
    this.author = author;
  }

  /**
   * A non-null value at init creates the Function Help menu, and its name and syntax lists fix
   * which items that menu shows.
   */
  private FunctionChoiceBox functionChoiceBox = null;
  public FunctionChoiceBox getFunctionChoiceBox(){
    return functionChoiceBox;
  }

  public void setFunctionChoiceBox(FunctionChoiceBox functionChoiceBox){
    this.functionChoiceBox = functionChoiceBox;
  }

  /**
   * Read each time a Function Help item is clicked, so changing it after init redirects where
   * function text is inserted.
   */
  private JTextComponent focusField = null;
  public JTextComponent getFocusField(){
    return focusField;
  }

  public void setFocusField(JTextComponent focusField){
    this.focusField = focusField;
  }

}
