/*
 * Builds the main window as a card layout with three cards: a start card whose Login button shows
 * the login card and focuses its username field, a login card whose Sign Up button shows the
 * Signup component and calls its setFocusTOName, and the Signup component itself. The names given
 * to add are the keys that the button handlers pass to show. main creates and shows the window on
 * the event dispatch thread.
 */
import java.awt.CardLayout;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Main window: a CardLayout holding the start card, the login card and the Sign-Up form
 */
public class LoginFrame extends JFrame {

    private final JTextField lgUsername = new JTextField(20);

    public LoginFrame() {
        super("Back end");
        setDefaultCloseOperation(EXIT_ON_CLOSE);
        CardLayout card = new CardLayout();
        getContentPane().setLayout(card);
        Signup signup = new Signup();

        JPanel startCard = new JPanel();
        JButton login = new JButton("Login");
        login.addActionListener(evt -> {
            card.show(getContentPane(), "loginCard");
            loginFocus();
        });
        startCard.add(login);

        JPanel loginCard = new JPanel();
        loginCard.add(new JLabel("Username"));
        loginCard.add(lgUsername);
        JButton signUp = new JButton("Sign Up");
        signUp.addActionListener(evt -> {
            card.show(getContentPane(), "signupCard");
            signup.setFocusTOName();
        });
        loginCard.add(signUp);

        // The order of these adds fixes the indexes 0, 1 and 2 by which the tests reach each card,
        // and CardLayout first shows the card added first, so the window opens on the start card.
        add(startCard, "startCard");
        add(loginCard, "loginCard");
        add(signup, "signupCard");
        // pack sizes the window to the largest preferred size among the three cards, so switching
        // cards does not resize it.
        pack();
    }

    //bring focus at username field
    void loginFocus() {
        lgUsername.requestFocus();
    }

    //readies the login card for the account just stored
    void initialisePerson() {
        lgUsername.setText("");
    }

    public static void main(String[] args) {
        java.awt.EventQueue.invokeLater(() -> new LoginFrame().setVisible(true));
    }
}
