/*
 * Shows an image in an undecorated window with a progress bar beneath it, sized to fit by pack in
 * the constructor. setProgress and setScreenVisible queue their work on the event dispatch thread,
 * while setProgressMax changes the bar at once.
 */
package com.bribefen.splashscreen;

import java.awt.BorderLayout;
import java.awt.EventQueue;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.JWindow;

/**
 * A window without decorations that shows an image and, below it, the
 * progress of the program's start up.
 */
public class SplashScreen extends JWindow {

    private JLabel imageLabel = new JLabel();
    private JProgressBar progressBar = new JProgressBar();

    public SplashScreen(ImageIcon imageIcon) {
        imageLabel.setIcon(imageIcon);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(imageLabel, BorderLayout.CENTER);
        getContentPane().add(progressBar, BorderLayout.SOUTH);
        pack();
    }

    public void setProgressMax(int maxProgress) {
        progressBar.setMaximum(maxProgress);
    }

    /**
     * The value is applied later on the event dispatch thread, where the bar clamps it between its
     * minimum and maximum.
     */
    public void setProgress(final int progress) {
        EventQueue.invokeLater(new Runnable() {

            @Override
            public void run() {
                progressBar.setValue(progress);
            }
        });
    }

    public void setScreenVisible(final boolean visible) {
        EventQueue.invokeLater(new Runnable() {

            @Override
            public void run() {
                setVisible(visible);
                // Hiding also disposes the window, releasing its native resources.
                if (!visible) {
                    dispose();
                }
            }
        });
    }
}
