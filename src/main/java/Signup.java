/*
 * Builds a sign-up panel shown as one card of its parent's CardLayout: a background image is
 * painted behind a transparent form holding name, username, password twice, security question and
 * answer, mobile number, city and a sum challenge. Pressing Sign Up runs isValidForm, then
 * insertIntoDB, which looks up the username in HR.CUSTOMER and inserts a new row only if none is
 * found. After a stored row the panel asks its LoginFrame ancestor to initialise a person, clears
 * itself and switches to "startCard"; Cancel clears it and returns to "loginCard". Both paths
 * assume the parent uses CardLayout and the top-level ancestor is a LoginFrame.
 */
import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.net.URL;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

/**
 * signUp Class for implementing Sign-Up Page
 */
public class Signup extends javax.swing.JPanel {

    /**
     * Background picture loaded once in the constructor; paintComponent draws it, and its pixel
     * size fixes the size of this panel.
     */
    Image img;
    /**
     * Expected sum for the challenge label, written only by updateCaptcha; it holds 0 until
     * updateCaptcha first runs, which happens only through resetForm.
     */
    public int CaptchaAns;
    
    /**
     * Creates new form Signup
     */
    public Signup() {
        // Creates and places every child component; the fields used by the handlers below are null
        // until this runs.
        initComponents();
        
        // Resolving through the class loader makes the path relative to the classpath root, so the
        // image must be packaged under images/ with the classes.
        ClassLoader cldr = this.getClass().getClassLoader();        
        URL imageURL   = cldr.getResource("images/spBg.jpg"); //Getting file address
        ImageIcon ic = new ImageIcon(imageURL);                //Storing pic In ImageIcon
        img = ic.getImage();                                    //Setting pic To Image so that we can rescale it
        // ImageIcon waits for the image to finish loading, so getWidth and getHeight return the
        // real size here rather than -1.
        Dimension d = new Dimension(img.getWidth(null), img.getHeight(null)); //Creating Dimension
        // Pinning preferred, minimum, maximum and current size to the image keeps the panel
        // image-sized under layout managers that honour these hints, so the background is neither
        // cropped nor stretched.
        this.setPreferredSize(d);
        this.setMinimumSize(d);
        this.setMaximumSize(d);
        this.setSize(d);
    }

    //overiding Paint Method
    @Override
    public void paintComponent(Graphics g) {
        // The superclass call paints the normal background first; the image is drawn over it, and
        // Swing paints the child components afterwards on top of both.
        super.paintComponent(g);
        // Drawn unscaled at the top-left corner; passing the panel as observer lets it repaint if
        // image data arrives late.
        g.drawImage(img,0,0,this);
    }
    
    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        SignupPanel = new javax.swing.JPanel();
        spPleaseLabel = new javax.swing.JLabel();
        spUsernameLabel = new javax.swing.JLabel();
        spSecQuesLabel = new javax.swing.JLabel();
        spSecAnsLabel = new javax.swing.JLabel();
        spPasswordLabel = new javax.swing.JLabel();
        spRePasswordLabel = new javax.swing.JLabel();
        spUsername = new javax.swing.JTextField();
        spSecurityQuestion = new javax.swing.JComboBox<>();
        spSecurityAnswer = new javax.swing.JTextField();
        spPassword = new javax.swing.JPasswordField();
        spRePassword = new javax.swing.JPasswordField();
        spMobileLabel = new javax.swing.JLabel();
        spMobileNo = new javax.swing.JTextField();
        spCityLabel = new javax.swing.JLabel();
        spCity = new javax.swing.JTextField();
        spName = new javax.swing.JTextField();
        spNameLabel = new javax.swing.JLabel();
        spSubmit = new javax.swing.JButton();
        spCancel = new javax.swing.JButton();
        spCaptchaLabel = new javax.swing.JLabel();
        spCaptchaAns = new javax.swing.JTextField();

        // Null layout: SignupPanel and both buttons are positioned by the setBounds calls below,
        // in pixels relative to this panel and therefore to the background image.
        setLayout(null);

        // Transparent so the background image painted by this panel shows through behind the form.
        SignupPanel.setOpaque(false);

        spPleaseLabel.setFont(new java.awt.Font("Times New Roman", 2, 14)); // NOI18N
        spPleaseLabel.setForeground(new java.awt.Color(102, 102, 102));
        spPleaseLabel.setText("Please enter the following details:");

        spUsernameLabel.setFont(new java.awt.Font("Shruti", 0, 14)); // NOI18N
        spUsernameLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        spUsernameLabel.setText("Username  ");

        spSecQuesLabel.setFont(new java.awt.Font("Shruti", 0, 14)); // NOI18N
        spSecQuesLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        spSecQuesLabel.setText("Security Question  ");

        spSecAnsLabel.setFont(new java.awt.Font("Shruti", 0, 14)); // NOI18N
        spSecAnsLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        spSecAnsLabel.setText("Answer  ");

        spPasswordLabel.setFont(new java.awt.Font("Shruti", 0, 14)); // NOI18N
        spPasswordLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        spPasswordLabel.setText("Password  ");

        spRePasswordLabel.setFont(new java.awt.Font("Shruti", 0, 14)); // NOI18N
        spRePasswordLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        spRePasswordLabel.setText("Re-enter Password  ");

        spUsername.setFont(new java.awt.Font("Arial", 0, 14)); // NOI18N

        // The list holds eleven entries, so six are visible at a time and the rest scroll.
        spSecurityQuestion.setMaximumRowCount(6);
        // Index 0 is a placeholder that isValidForm rejects; the selected index, not the text, is
        // what gets stored, so reordering or inserting entries changes the meaning of rows already
        // in the table.
        spSecurityQuestion.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { " -- Please Choose --", "What is your lucky number ?", "What is your pet name ?", "What is your birth place ?", "Who is your favourite teacher ?", "What is your school name ?", "What is your vehicle registration number ?", "What is the name of your village ?", "Who is your role model ?", "What is your childhood friend name ?", "What is your favourite subject ?" }));
        spSecurityQuestion.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));

        spMobileLabel.setFont(new java.awt.Font("Shruti", 0, 14)); // NOI18N
        spMobileLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        spMobileLabel.setText("Mobile  ");

        spCityLabel.setFont(new java.awt.Font("Shruti", 0, 14)); // NOI18N
        spCityLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        spCityLabel.setText("City   ");

        spName.setFont(new java.awt.Font("Arial", 0, 14)); // NOI18N

        spNameLabel.setFont(new java.awt.Font("Shruti", 0, 14)); // NOI18N
        spNameLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        spNameLabel.setText("Name  ");

        spCaptchaLabel.setFont(new java.awt.Font("Shruti", 0, 14)); // NOI18N
        spCaptchaLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        // Fixed text shown until updateCaptcha replaces it together with CaptchaAns.
        spCaptchaLabel.setText("8 + 9 =  ");

        // GroupLayout arranges only the form inside SignupPanel: labels in one right-aligned
        // column, fields in a second column beside it.
        javax.swing.GroupLayout SignupPanelLayout = new javax.swing.GroupLayout(SignupPanel);
        SignupPanel.setLayout(SignupPanelLayout);
        // Horizontally, the name field and the heading sit in their own sequences at fixed offsets
        // of 350 and 103 pixels, outside the label column group, which starts 130 pixels in.
        SignupPanelLayout.setHorizontalGroup(
            SignupPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(SignupPanelLayout.createSequentialGroup()
                .addGap(130, 130, 130)
                .addGroup(SignupPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(spNameLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 216, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGroup(SignupPanelLayout.createSequentialGroup()
                        .addGroup(SignupPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                            .addComponent(spMobileLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(spSecQuesLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(spSecAnsLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(spPasswordLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(spRePasswordLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(spUsernameLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(spCityLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 217, Short.MAX_VALUE)
                            .addComponent(spCaptchaLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(SignupPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                            .addComponent(spSecurityQuestion, javax.swing.GroupLayout.Alignment.LEADING, 0, 360, Short.MAX_VALUE)
                            .addGroup(javax.swing.GroupLayout.Alignment.LEADING, SignupPanelLayout.createSequentialGroup()
                                .addComponent(spMobileNo, javax.swing.GroupLayout.PREFERRED_SIZE, 213, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 147, Short.MAX_VALUE))
                            .addGroup(SignupPanelLayout.createSequentialGroup()
                                .addGroup(SignupPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                                    .addComponent(spSecurityAnswer, javax.swing.GroupLayout.DEFAULT_SIZE, 213, Short.MAX_VALUE)
                                    .addComponent(spPassword)
                                    .addComponent(spRePassword)
                                    .addComponent(spUsername)
                                    .addComponent(spCity)
                                    .addComponent(spCaptchaAns))
                                .addGap(146, 146, 146))))))
            .addGroup(SignupPanelLayout.createSequentialGroup()
                .addGroup(SignupPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(SignupPanelLayout.createSequentialGroup()
                        .addGap(350, 350, 350)
                        .addComponent(spName, javax.swing.GroupLayout.PREFERRED_SIZE, 214, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(SignupPanelLayout.createSequentialGroup()
                        .addGap(103, 103, 103)
                        .addComponent(spPleaseLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 417, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        // Vertically, rows run top to bottom as heading, name, username, password, re-enter,
        // question, answer, mobile, city and sum, after an 86 pixel top gap and with 49 pixels
        // left at the bottom.
        SignupPanelLayout.setVerticalGroup(
            SignupPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(SignupPanelLayout.createSequentialGroup()
                .addGap(86, 86, 86)
                .addComponent(spPleaseLabel)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(SignupPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                    .addComponent(spNameLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 32, Short.MAX_VALUE)
                    .addComponent(spName))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(SignupPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                    .addComponent(spUsernameLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 32, Short.MAX_VALUE)
                    .addComponent(spUsername))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(SignupPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(spPasswordLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 28, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGroup(SignupPanelLayout.createSequentialGroup()
                        .addComponent(spPassword, javax.swing.GroupLayout.PREFERRED_SIZE, 28, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(SignupPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                            .addComponent(spRePassword, javax.swing.GroupLayout.PREFERRED_SIZE, 28, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(spRePasswordLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 28, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(SignupPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                            .addComponent(spSecurityQuestion, javax.swing.GroupLayout.PREFERRED_SIZE, 29, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(spSecQuesLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 29, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(SignupPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                            .addComponent(spSecurityAnswer, javax.swing.GroupLayout.PREFERRED_SIZE, 28, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(spSecAnsLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 28, javax.swing.GroupLayout.PREFERRED_SIZE))))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(SignupPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(SignupPanelLayout.createSequentialGroup()
                        .addGap(0, 13, Short.MAX_VALUE)
                        .addComponent(spMobileLabel))
                    .addComponent(spMobileNo, javax.swing.GroupLayout.DEFAULT_SIZE, 40, Short.MAX_VALUE))
                .addGap(8, 8, 8)
                .addGroup(SignupPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(spCityLabel)
                    .addComponent(spCity, javax.swing.GroupLayout.PREFERRED_SIZE, 27, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(SignupPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                    .addComponent(spCaptchaLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 31, Short.MAX_VALUE)
                    .addComponent(spCaptchaAns))
                .addGap(49, 49, 49))
        );

        // The form occupies 711 by 487 pixels starting at (90, 100); the buttons are added
        // directly to this panel, not inside the form.
        add(SignupPanel);
        SignupPanel.setBounds(90, 100, 711, 487);

        spSubmit.setText("Sign Up!");
        // This listener does nothing; pressing the button is handled by the action listener below,
        // which also fires for keyboard activation.
        spSubmit.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                spSubmitMouseClicked(evt);
            }
        });
        // Delivers the button's action event, the only path that starts verification.
        spSubmit.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                spSubmitActionPerformed(evt);
            }
        });
        add(spSubmit);
        // Submit sits above Cancel near the lower right of the background.
        spSubmit.setBounds(790, 460, 130, 44);

        spCancel.setFont(new java.awt.Font("Tahoma", 0, 13)); // NOI18N
        spCancel.setForeground(new java.awt.Color(153, 0, 51));
        spCancel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        spCancel.setText("Cancel");
        spCancel.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        spCancel.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                spCancelMouseClicked(evt);
            }
        });
        add(spCancel);
        spCancel.setBounds(820, 520, 99, 27);
    }// </editor-fold>//GEN-END:initComponents

    private void spCancelMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_spCancelMouseClicked
        // Clearing before switching cards means a later return to this card starts from an empty
        // form.
        reset();
        // The cast assumes the parent uses CardLayout and registered the login panel as
        // "loginCard"; a different layout throws ClassCastException, and an unknown card name
        // leaves the view unchanged.
        CardLayout card = (CardLayout) this.getParent().getLayout();
        card.show(this.getParent(), "loginCard");
        ((LoginFrame) this.getTopLevelAncestor()).loginFocus();
    }//GEN-LAST:event_spCancelMouseClicked

    private void spSubmitActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_spSubmitActionPerformed
        // Runs on the event dispatch thread, so the database work and dialogs in startVerification
        // block the interface until they finish.
        startVerification();
    }//GEN-LAST:event_spSubmitActionPerformed

    private void spSubmitMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_spSubmitMouseClicked
        //a click also fires spSubmitActionPerformed, which starts the verification
    }//GEN-LAST:event_spSubmitMouseClicked

    //start verification of sign up form
    private void startVerification() {
     //start user's input submission's verification
      if(isValidForm())
        {//valid
         // Validation comes first so no connection is opened for an incomplete form; insertIntoDB
         // shows its own message on failure, so nothing more is shown here when it returns false.
         if(!insertIntoDB())//insert user's input into DB
             return;//nothing was stored
         // The modal dialog returns only after the user dismisses it, so the person is initialised
         // and the card switches afterwards.
         JOptionPane.showMessageDialog(SignupPanel, "Please Login to get Started!",
             "Congratulations", JOptionPane.PLAIN_MESSAGE );
            ((LoginFrame)this.getTopLevelAncestor()).initialisePerson();//creates person for the acc seeking user
         // Clears every field but keeps the current challenge label and CaptchaAns.
         this.reset();//reset the fields 
         // Assumes the parent registered a card under the name "startCard".
         CardLayout cl =(CardLayout)(this.getParent()).getLayout();
         cl.show(this.getParent(), "startCard");//shows start screen as userId has been obtained        
        }
        else//in case of invalid form 
            resetForm();//reset the form(username, passwords) at ease       
    }
    /**
     * Opens its own connection with auto-commit off, checks that the username is free, and only
     * then inserts; on success it commits and closes, and on a duplicate it closes without writing
     * anything. Returns false after showing a message on a duplicate or on any SQLException.
     */
    private boolean insertIntoDB(){//inserting user's input into database, true if the row was stored
       try {
            // A failed driver load is only logged; if no registered driver accepts database.url,
            // getConnection below throws SQLException, which the catch at the end reports.
            Class.forName("org.postgresql.Driver");//load driver
        } catch (ClassNotFoundException ex) {//catched if not found
            // Logged under LoginFrame's logger name, as are the SQL errors below.
            Logger.getLogger(LoginFrame.class.getName()).log(Level.SEVERE, null, ex);//logs it
        }
        try {
            //connecting to DB
            Connection conn = DriverManager.getConnection(database.url,
                database.uname, database.password);
            // With auto-commit off, the inserted row becomes visible to other connections only at
            // the commit below.
            conn.setAutoCommit(false);//set auto commit off
            // No column list, so the seven placeholders fill the table's columns in their defined
            // order, bound below as username, name, mobile, password, question index, answer and
            // city; adding or reordering a column in HR.CUSTOMER breaks this statement.
            String positionalSQLInsertStatement = "INSERT INTO \"HR\".\"CUSTOMER\" VALUES (?, ?, ?, ?, ?, ?, ?)";
            // The username is kept in CUSTOMER_ID, so any returned row means the name is taken.
            String positionalSQLSelectStatement = "SELECT \"CUSTOMER_ID\" FROM \"HR\".\"CUSTOMER\" WHERE \"CUSTOMER_ID\" = ?";
            //creating statements
            PreparedStatement pstmt = conn.prepareStatement(positionalSQLInsertStatement);//for insertion
            PreparedStatement pstmt2 = conn.prepareStatement(positionalSQLSelectStatement);//for selection
            //checking userID if it is already present or not
            pstmt2.setString(1,spUsername.getText());//replace the question mark with user input
            // Only whether a first row exists is used; the returned value is never read.
            ResultSet rset = pstmt2.executeQuery();
            if(rset.next())//userId already exists
            {
                // The message is shown before resetForm clears username and passwords; the other
                // fields are kept for the retry.
                JOptionPane.showMessageDialog(SignupPanel, "Username already exists !");
                resetForm();//reseting form for new user_name
                // Closed without commit, since nothing was written in this transaction.
                conn.close();
                return false;
            }
            else
            {//adding user's information to DB.
             //list of information to be added: username, name, mobile_no, password, security_question_id, security_answer, city
             //replacing question mark simultaneously with user's input
             pstmt.setString(1, spUsername.getText());
             pstmt.setString(2, spName.getText());
             pstmt.setString(3, spMobileNo.getText());
             pstmt.setString(4, spPassword.getText());
             // The validated index is between 1 and 10, because isValidForm rejects the
             // placeholder at index 0.
             pstmt.setInt(5, spSecurityQuestion.getSelectedIndex());//retrieving index of security question
             pstmt.setString(6, spSecurityAnswer.getText());
             pstmt.setString(7, spCity.getText());
             //adding row to DB
             pstmt.executeUpdate(); //insert the row
             // Only the insert statement is closed explicitly; closing the connection below
             // releases the query statement and its result set as well.
             pstmt.close();//close the resource
             // The row is stored only by this commit; returning true depends on reaching it
             // without an exception.
             conn.commit();//commiting
             conn.close();
            }
        } catch (SQLException ex) {
             // Any failure in connecting, querying, inserting or committing lands here.
             Logger.getLogger(LoginFrame.class.getName()).log(Level.SEVERE, null, ex);
             JOptionPane.showMessageDialog(SignupPanel, "Could not sign up, please try again!"
                     , "Database Error", JOptionPane.ERROR_MESSAGE);
             // Returning false leaves the form filled, so the user can retry without retyping.
             return false;
        }            
        // Reached only after the insert and commit completed, since the duplicate branch returns
        // earlier.
        return true;
    }
    /**
     * Checks run in a fixed order and the first failure shows one dialog and returns false: empty
     * required fields, password mismatch, mobile length, then mobile digits. The re-entered
     * password is covered only by the mismatch check, which fails when it is empty and the
     * password is not.
     */
    private boolean isValidForm()
    {
      // getText on the password field returns its characters as a String, so the empty test works
      // as for the text fields; a field holding only spaces counts as filled.
      if(spUsername.getText().equals("")||
         spName.getText().equals("")||
         spMobileNo.getText().equals("")||
         spPassword.getText().equals("")||
         spSecurityQuestion.getSelectedIndex()==0||
         spSecurityAnswer.getText().equals("")||
         spCity.getText().equals(""))
      {
          JOptionPane.showMessageDialog(SignupPanel, "Some fields are Empty!"
                  , "User Error", JOptionPane.INFORMATION_MESSAGE);
          return false;//invalid form
          
      }
      else if(!spPassword.getText().equals(spRePassword.getText()))
      {
          // equals compares exact characters, so "abc1" and "abc1 " differ by the trailing space
          // and fail here.
          JOptionPane.showMessageDialog(SignupPanel, "Passwords didn't matched"
                  , "oops !!!", JOptionPane.INFORMATION_MESSAGE);
          return false;
            
      }
      else
      {//validating mobile no.
      String tmp =spMobileNo.getText();//fetches user's input
      // Length is checked before content: "+919876543210" fails here at 13 characters, while
      // "98765 4321" passes here but fails on the space in the loop below.
      if(tmp.length()!=10)//if no is not of registration(is not 10 digits long)
      {
          JOptionPane.showMessageDialog(SignupPanel, "Invalid Mobile Number"
                  , "User Error", JOptionPane.INFORMATION_MESSAGE);
          return false;
      }
      else{//mobile no. is ten digit long
          // The first character outside 0 to 9 ends the check, so "98765a4321" fails at index 5.
          for(int i=0;i<tmp.length();i++)
          {//checks individual digits of mobile no.
            // Only ASCII digits are accepted; the empty branch means the character is fine and the
            // loop continues.
            if (tmp.charAt(i)=='0'||tmp.charAt(i)=='1'
              ||tmp.charAt(i)=='2'||tmp.charAt(i)=='3'
              ||tmp.charAt(i)=='4'||tmp.charAt(i)=='5'
              ||tmp.charAt(i)=='6'||tmp.charAt(i)=='7'
              ||tmp.charAt(i)=='8'||tmp.charAt(i)=='9'){}
            else//is not one of the digit
            {//invalid mobile no.
                JOptionPane.showMessageDialog(SignupPanel, "Invalid Mobile Number"
                    , "User Error", JOptionPane.INFORMATION_MESSAGE);
                    return false;
            }
          }
      }
      }       
      //otherwise form is complete & valid
      return true;
    }//resets questions asking form
    /**
     * Clears only username and both passwords and draws a new sum, so name, mobile, city, question
     * and answer survive a failed attempt.
     */
    private void resetForm() {
        spUsername.setText("");
        spPassword.setText("");
        spRePassword.setText("");
        updateCaptcha();
    }
    private void updateCaptcha() {
        // Math.random() is in [0, 1), so each term is 0 to 9; for example 0.73 gives 7 and 0.05
        // gives 0, making the expected sum 7.
        int a = (int) (Math.random() * 10), b = (int) (Math.random() * 10);
        spCaptchaLabel.setText(a + " + " + b + " =  ");
        // Set together with the label, so the shown sum and CaptchaAns agree after this call; the
        // value lies between 0 and 18.
        CaptchaAns = a + b;
        // The old answer is cleared so it is not read as an answer to the new sum.
        spCaptchaAns.setText("");
    }
    //clears all fields in the frame
    void reset() {
        // Clears every input, including the sum answer, and returns the question to the
        // placeholder, but unlike resetForm keeps the current sum and CaptchaAns.
        spUsername.setText("");
        spName.setText("");
        spMobileNo.setText("");
        spPassword.setText("");
        spRePassword.setText("");
        // Index 0 is the placeholder entry, so validation fails until a real question is chosen.
        spSecurityQuestion.setSelectedIndex(0);
        spSecurityAnswer.setText("");
        spCity.setText("");
        spCaptchaAns.setText("");
    }

    void setFocusTOName() {
        // Focus moves only if the field is displayable and focusable, so this is useful once the
        // card is showing.
        spName.requestFocus();
    }

    // Variables declaration//GEN-BEGIN:variables
    private javax.swing.JPanel SignupPanel;
    /**
     * Responds to mouse clicks only, not to keyboard activation, since it has no action listener.
     */
    private javax.swing.JButton spCancel;
    /**
     * Holds the typed sum answer; cleared by reset and by updateCaptcha.
     */
    private javax.swing.JTextField spCaptchaAns;
    /**
     * Public, unlike the other components, so code outside this class can read or change the sum
     * text.
     */
    public javax.swing.JLabel spCaptchaLabel;
    private javax.swing.JTextField spCity;
    private javax.swing.JLabel spCityLabel;
    private javax.swing.JLabel spUsernameLabel;
    private javax.swing.JLabel spMobileLabel;
    /**
     * Accepted only as exactly ten ASCII digits and stored as text.
     */
    private javax.swing.JTextField spMobileNo;
    private javax.swing.JTextField spName;
    private javax.swing.JLabel spNameLabel;
    private javax.swing.JPasswordField spPassword;
    private javax.swing.JLabel spPasswordLabel;
    private javax.swing.JLabel spPleaseLabel;
    private javax.swing.JPasswordField spRePassword;
    private javax.swing.JLabel spRePasswordLabel;
    private javax.swing.JLabel spSecAnsLabel;
    private javax.swing.JLabel spSecQuesLabel;
    private javax.swing.JTextField spSecurityAnswer;
    /**
     * Raw type; only getSelectedIndex and setSelectedIndex are used, so the element type is never
     * relied on.
     */
    private javax.swing.JComboBox spSecurityQuestion;
    private javax.swing.JButton spSubmit;
    /**
     * Its text is both the key looked up in CUSTOMER_ID and the first inserted value.
     */
    private javax.swing.JTextField spUsername;
    // End of variables declaration//GEN-END:variables
}
