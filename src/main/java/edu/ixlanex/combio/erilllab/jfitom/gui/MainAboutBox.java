/*
 * Builds a modal, fixed-size About dialog whose title, heading, version and description come from
 * the application framework's resource map, with a Close button that disposes it. The constructor
 * lays everything out through initComponents and only then makes Close the root pane's default
 * button, so pressing Enter also closes the dialog.
 */
package edu.ixlanex.combio.erilllab.jfitom.gui;

/**
 * The Help > About dialog: the application's title, version and description, read from
 * gui/resources/Main.properties, and a Close button.
 */
public class MainAboutBox extends javax.swing.JDialog {

    public MainAboutBox(java.awt.Frame parent) {
        super(parent);
        initComponents();
        // This must follow initComponents, because closeButton is still null until that method
        // creates it.
        getRootPane().setDefaultButton(closeButton);
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {

        closeButton = new javax.swing.JButton();
        javax.swing.JLabel appTitleLabel = new javax.swing.JLabel();
        javax.swing.JLabel versionLabel = new javax.swing.JLabel();
        javax.swing.JLabel appVersionLabel = new javax.swing.JLabel();
        javax.swing.JLabel appDescLabel = new javax.swing.JLabel();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // Finds the running application through Main's class and asks its context for the
        // resources of this dialog class. The three getString calls below read the
        // Application.title, Application.version and Application.description keys from this map.
        org.jdesktop.application.ResourceMap resourceMap = org.jdesktop.application.Application.getInstance(edu.ixlanex.combio.erilllab.jfitom.gui.Main.class).getContext().getResourceMap(MainAboutBox.class);
        setTitle(resourceMap.getString("Application.title")); // NOI18N
        // Modal, so showing the dialog blocks input to the parent frame until Close or the
        // window's close box disposes it.
        setModal(true);
        setName("aboutBox"); // NOI18N
        setResizable(false);

        closeButton.setText("Close");
        closeButton.setName("closeButton"); // NOI18N
        closeButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // Disposing matches DISPOSE_ON_CLOSE above, so both ways of leaving release the
                // dialog.
                dispose();
            }
        });

        // ORing BOLD into the current style keeps any italic and adds 4 points, so a 12 pt plain
        // label becomes 16 pt bold.
        appTitleLabel.setFont(appTitleLabel.getFont().deriveFont(appTitleLabel.getFont().getStyle() | java.awt.Font.BOLD, appTitleLabel.getFont().getSize()+4));
        appTitleLabel.setText(resourceMap.getString("Application.title")); // NOI18N
        appTitleLabel.setName("appTitleLabel"); // NOI18N

        versionLabel.setFont(versionLabel.getFont().deriveFont(versionLabel.getFont().getStyle() | java.awt.Font.BOLD));
        versionLabel.setText("Version:");
        versionLabel.setName("versionLabel"); // NOI18N

        appVersionLabel.setText(resourceMap.getString("Application.version")); // NOI18N
        appVersionLabel.setName("appVersionLabel"); // NOI18N

        appDescLabel.setText(resourceMap.getString("Application.description")); // NOI18N
        appDescLabel.setName("appDescLabel"); // NOI18N

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // A single leading column inset by container gaps. The version label and its value share a
        // row, and Close sits at the trailing edge.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(appTitleLabel)
                    .addComponent(appDescLabel)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(versionLabel)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(appVersionLabel))
                    .addComponent(closeButton, javax.swing.GroupLayout.Alignment.TRAILING))
                .addContainerGap())
        );
        // From top to bottom: title, description, the version row aligned on its text baseline,
        // then Close, with the larger gap between unrelated groups.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(appTitleLabel)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(appDescLabel)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(versionLabel)
                    .addComponent(appVersionLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(closeButton)
                .addContainerGap())
        );

        // Sizes the dialog to its content once, since setResizable(false) stops the user from
        // changing it.
        pack();
    }

    /**
     * Package-private, so tests in this package can click it directly.
     */
    javax.swing.JButton closeButton;
}
