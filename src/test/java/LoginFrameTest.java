/*
 * Drives the running program end to end. Each test empties HR.CUSTOMER, starts the program through
 * LoginFrame.main, waits for its window, and clicks with a real mouse through the start and login
 * cards to the sign-up form. Tests set the form's private fields by reflection on the event
 * thread, click its buttons, read and close the message dialog, then check the table's rows and
 * the form's fields. Connections use the settings in database, so the tests need that database
 * with the HR.CUSTOMER table and a screen that Robot can drive.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Robot;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The jobs of the running program, through the window that LoginFrame.main opens, clicked with the mouse. */
class LoginFrameTest {
    Robot robot;
    LoginFrame frame;
    Signup form;

    @BeforeEach
    void openSignupForm() throws Exception {
        // Emptying the table first means rows() sees only what the test itself inserts or the form
        // stores.
        try (Connection c = connect()) {
            c.createStatement().execute("DELETE FROM \"HR\".\"CUSTOMER\"");
        }
        robot = new Robot();
        LoginFrame.main(new String[0]);
        // main only queues the window's creation with invokeLater, so the frame is polled for
        // until it is showing.
        frame = waitFor(() -> {
            for (Frame f : Frame.getFrames()) if (f instanceof LoginFrame && f.isShowing()) return (LoginFrame) f;
            return null;
        });
        assertTrue(card(0).isVisible(), "opens on the start card");
        click(button(card(0), "Login"));
        assertTrue(card(1).isVisible(), "the login card");
        click(button(card(1), "Sign Up"));
        // The third card added in the LoginFrame constructor is the Signup instance.
        form = (Signup) card(2);
        assertTrue(form.isVisible(), "the sign-up form");
    }

    @AfterEach
    void close() throws Exception {
        // Disposing on the event thread hides this window, so the next test's lookup finds only
        // its own showing LoginFrame.
        SwingUtilities.invokeAndWait(frame::dispose);
    }

    @Test
    void signUpStoresTheRowAndShowsTheStartCard() throws Exception {
        fill("ann", "Ann Lee", "9876543210", "secret", "secret", 3, "Rex", "Pune");
        click(button(form, "Sign Up!"));
        assertEquals("Please Login to get Started!", closeDialog());
        robot.waitForIdle();
        // After the one dialog is closed and events have settled, finding no other showing dialog
        // shows the click produced a single message.
        assertNull(showingDialog(), "one press, one answer");
        assertTrue(card(0).isVisible());
        assertEquals(List.of("ann|Ann Lee|9876543210|secret|3|Rex|Pune"), rows());
        assertEquals("", text("spName"));
    }

    @Test
    void takenUsernameStoresNothing() throws Exception {
        try (Connection c = connect()) {
            // A stored row with the same username makes the form's later attempt with "ann" a
            // taken name.
            c.createStatement().execute("INSERT INTO \"HR\".\"CUSTOMER\" VALUES "
                    + "('ann', 'Ann Lee', '9876543210', 'secret', 3, 'Rex', 'Pune')");
        }
        fill("ann", "Bob", "1234567890", "pw", "pw", 1, "7", "Goa");
        click(button(form, "Sign Up!"));
        assertEquals("Username already exists !", closeDialog());
        robot.waitForIdle();
        assertNull(showingDialog());
        assertTrue(form.isVisible());
        assertEquals(List.of("ann|Ann Lee|9876543210|secret|3|Rex|Pune"), rows());
        assertEquals("", text("spUsername"));
    }

    @Test
    void refusedFormsStoreNothingAndAskANewCaptcha() throws Exception {
        // Each case holds the expected message, the mobile number, the re-entered password and the
        // city; "987654321" has nine digits and "98765x3210" holds a letter.
        String[][] cases = {
            {"Some fields are Empty!", "9876543210", "pw", ""},
            {"Passwords didn't matched", "9876543210", "other", "Pune"},
            {"Invalid Mobile Number", "987654321", "pw", "Pune"},
            {"Invalid Mobile Number", "98765x3210", "pw", "Pune"},
        };
        for (String[] c : cases) {
            // The password is always "pw", so only a re-entered "pw" matches it.
            fill("ann", "Ann Lee", c[1], "pw", c[2], 2, "Rex", c[3]);
            click(button(form, "Sign Up!"));
            assertEquals(c[0], closeDialog(), c[1] + " " + c[2] + " " + c[3]);
            robot.waitForIdle();
            assertNull(showingDialog());
            assertEquals(List.of(), rows());
            // Joining the three texts gives "" only when every one of them is empty.
            assertEquals("", text("spUsername") + text("spPassword") + text("spRePassword"));
            // A label reading "4 + 7" trims and splits into "4", "+", "7", and the test then
            // expects CaptchaAns to be 11.
            String[] sum = ((JLabel) field("spCaptchaLabel")).getText().trim().split(" ");
            assertEquals(Integer.parseInt(sum[0]) + Integer.parseInt(sum[2]), form.CaptchaAns);
        }
    }

    @Test
    void cancelClearsTheFormAndShowsTheLoginCard() throws Exception {
        fill("ann", "Ann Lee", "9876543210", "secret", "secret", 3, "Rex", "Pune");
        click(button(form, "Cancel"));
        assertTrue(card(1).isVisible());
        assertEquals("", text("spUsername") + text("spName") + text("spMobileNo") + text("spPassword")
                + text("spRePassword") + text("spSecurityAnswer") + text("spCity"));
        // Index 0 is the combo box's first entry, where the test expects Cancel to leave it.
        assertEquals(0, ((JComboBox<?>) field("spSecurityQuestion")).getSelectedIndex());
        assertEquals(List.of(), rows());
    }

    void fill(String user, String name, String mobile, String pw, String rePw, int question, String answer,
            String city) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            String[] names = {"spUsername", "spName", "spMobileNo", "spPassword", "spRePassword",
                "spSecurityAnswer", "spCity"};
            String[] values = {user, name, mobile, pw, rePw, answer, city};
            // Names and values line up by index; the question is set apart because a combo box is
            // not a text component.
            for (int i = 0; i < names.length; i++) ((JTextComponent) field(names[i])).setText(values[i]);
            ((JComboBox<?>) field("spSecurityQuestion")).setSelectedIndex(question);
        });
    }

    Component card(int i) {
        return frame.getContentPane().getComponent(i);
    }

    /**
     * Reads a private field of Signup by name; a wrong name fails the test as an AssertionError.
     */
    Object field(String name) {
        try {
            java.lang.reflect.Field f = Signup.class.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(form);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    String text(String name) {
        return ((JTextComponent) field(name)).getText();
    }

    /**
     * Searches depth first and returns the first button whose text matches exactly, or null.
     */
    static JButton button(Component in, String text) {
        if (in instanceof JButton && text.equals(((JButton) in).getText())) return (JButton) in;
        if (in instanceof java.awt.Container)
            for (Component c : ((java.awt.Container) in).getComponents()) {
                JButton b = button(c, text);
                if (b != null) return b;
            }
        return null;
    }

    /** Clicks the middle of the component as a user does, and waits until the click has been handled. */
    void click(Component c) throws Exception {
        // Waiting first lets pending layout finish, so the on-screen location read next is
        // current.
        robot.waitForIdle();
        Point p = c.getLocationOnScreen();
        robot.mouseMove(p.x + c.getWidth() / 2, p.y + c.getHeight() / 2);
        robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
        robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        robot.waitForIdle();
    }

    static JDialog showingDialog() {
        for (Window w : Window.getWindows())
            if (w instanceof JDialog && w.isShowing()) return (JDialog) w;
        return null;
    }

    /** Waits for the message dialog, closes it and returns its message. */
    static String closeDialog() throws Exception {
        JDialog d = waitFor(LoginFrameTest::showingDialog);
        // Takes the dialog's first content component to be its JOptionPane and turns its message
        // into a string.
        String message = String.valueOf(((JOptionPane) d.getContentPane().getComponent(0)).getMessage());
        SwingUtilities.invokeAndWait(d::dispose);
        return message;
    }

    /**
     * Polls up to 100 times, 50 ms apart, about five seconds in all; a null result means not ready
     * yet.
     */
    static <T> T waitFor(Callable<T> what) throws Exception {
        for (int i = 0; i < 100; i++) {
            T t = what.call();
            if (t != null) return t;
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    static Connection connect() throws Exception {
        return DriverManager.getConnection(database.url, database.uname, database.password);
    }

    static List<String> rows() throws Exception {
        List<String> rows = new ArrayList<>();
        try (Connection c = connect()) {
            ResultSet r = c.createStatement().executeQuery("SELECT * FROM \"HR\".\"CUSTOMER\"");
            while (r.next()) {
                StringBuilder row = new StringBuilder(r.getString(1));
                // Columns 2 to 7 follow the first, each after a bar, giving strings such as
                // "ann|Ann Lee|9876543210|secret|3|Rex|Pune".
                for (int i = 2; i <= 7; i++) row.append('|').append(r.getString(i));
                rows.add(row.toString());
            }
        }
        return rows;
    }
}
