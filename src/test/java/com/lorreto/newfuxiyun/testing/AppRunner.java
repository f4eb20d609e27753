package com.lorreto.newfuxiyun.testing;

import android.app.Activity;
import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (./start), not a test: its name matches none of surefire's patterns, so `mvn test` skips it.
 * Runs the app on a {@link Phone} from WelComeActivity (or the screen that --activity names) and does the steps
 * given in the file -Dstart.steps (one argument a line) or -Dsteps (split on spaces):
 *
 *   --activity CLASS [--extra KEY=VALUE ...]   start a declared screen (full name, .ui.X, or simple name)
 *                                              with extras (KEY:int=, KEY:long=, KEY:bool=, KEY:double= for types)
 *   --tap ID_OR_TEXT        tap a view by its id name or by its text ("#2" at the end: the second match)
 *   --type ID_OR_TEXT=TEXT  type TEXT into a field (replacing its text); a final \n presses the keyboard's action key
 *   --drag ID_OR_TEXT=DX,DY drag a view by its centre DX, DY pixels of the screen (the PNG's; right and down positive)
 *   --back                  press back
 *   --key KEY               press a TV remote's key: LEFT, RIGHT, UP, DOWN (moves the focus) or OK
 *   --allow, --deny         answer the system's permission dialog that the app opened: tap Allow or Deny
 *   --pick FILE[,FILE...]   put the user's files on the phone (paths, or new photos NAME.png/NAME.jpg) and pick
 *                           them in the file picker or gallery that is open or that opens next
 *   --scan TEXT             hold a QR code with TEXT in front of the camera (the scan screens that open later read it)
 *   --wait MS               let MS milliseconds of the phone's time pass
 *
 * Without steps: WelComeActivity, then a wait of 4000 ms (the opening ad's countdown). After each step it prints
 * the screen's visible texts and writes its PNG to target/screens/NN-Screen.png. A step that can't be done (no
 * such view, a screen not in the build) or a crash of the app ends the run: target/start.result says which.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRunner {
    static final String LAUNCHER = Phone.APP + ".WelComeActivity";

    private Phone phone;
    private int shot;

    @Test
    public void run() throws Exception {
        List<String> args = arguments();
        if (args.isEmpty()) args = new ArrayList<>(List.of("--wait", "4000"));
        if (!args.get(0).equals("--activity")) args.addAll(0, List.of("--activity", LAUNCHER));
        File screens = new File("target/screens");
        File[] old = screens.listFiles();
        for (File f : old == null ? new File[0] : old) f.delete();

        for (int i = 0; i < args.size(); i++) {
            String op = args.get(i);
            String arg = op.equals("--back") || op.equals("--allow") || op.equals("--deny") ? null : value(args, ++i, op);
            List<String> extras = new ArrayList<>();
            while (op.equals("--activity") && i + 1 < args.size() && args.get(i + 1).equals("--extra")) {
                extras.add(value(args, i + 2, "--extra"));
                i += 2;
            }
            String step = op + (arg == null ? "" : " " + arg) + (extras.isEmpty() ? "" : " --extra " + String.join(" --extra ", extras));
            System.out.println("\n[start] " + step);
            try {
                switch (op) {
                    case "--activity":
                        String cls = Phone.className(arg);
                        try {
                            Class.forName(cls, false, getClass().getClassLoader());
                        } catch (ClassNotFoundException e) {
                            fail(cls + " is " + Phone.notInBuild(cls));
                        }
                        Object[] kv = extras(extras);
                        if (phone == null) {
                            phone = Phone.create();
                            phone.narrator = System.out::println;
                            phone.lenient = true;
                        }
                        phone.start(cls, kv);
                        break;
                    case "--tap": phone.tap(arg); break;
                    case "--type":
                        int eq = arg.indexOf('=');
                        if (eq <= 0) fail("--type wants ID_OR_TEXT=TEXT, not " + arg);
                        phone.type(arg.substring(0, eq), arg.substring(eq + 1).replace("\\n", "\n"));
                        break;
                    case "--drag":
                        if (!arg.matches(".+=-?\\d+,-?\\d+")) fail("--drag wants ID_OR_TEXT=DX,DY (whole pixels), not " + arg);
                        String[] by = arg.substring(arg.lastIndexOf('=') + 1).split(",");
                        phone.drag(arg.substring(0, arg.lastIndexOf('=')), Integer.parseInt(by[0]), Integer.parseInt(by[1]));
                        break;
                    case "--back": phone.back(); break;
                    case "--key": phone.key(arg); break;
                    case "--allow": phone.allow(); break;
                    case "--deny": phone.deny(); break;
                    case "--pick": phone.pick(arg.split(",")); break;
                    case "--scan": System.setProperty("standin.qr", arg); break;
                    case "--wait": phone.waitMs(Long.parseLong(arg)); break;
                    default: fail("unknown option " + op + " (options: --activity CLASS [--extra K=V], --tap X, --type X=TEXT, --drag X=DX,DY, --back, --key KEY, --allow, --deny, --pick FILE, --scan TEXT, --wait MS)");
                }
            } catch (AssertionError e) {
                System.out.println("[start] stopped: " + e.getMessage());
                result("failed: " + e.getMessage());
                return;
            } catch (Throwable e) {
                StringWriter w = new StringWriter();
                e.printStackTrace(new PrintWriter(w));
                System.out.println("[start] the app crashed during " + step + ":\n" + w);
                result("crashed: " + e);
                return;
            }
            show();
        }
        result("ok");
    }

    /** The outcome for ./start (its exit status): ok, failed: ..., crashed: ... */
    private void result(String outcome) throws Exception {
        if (!outcome.equals("ok")) {
            try {
                show();
            } catch (RuntimeException | AssertionError e) {
                System.out.println("[screen] can't be shown: " + e);
            }
        }
        Files.writeString(Paths.get("target/start.result"), outcome + "\n");
    }

    /** Prints the screen on top: its name, texts, toasts, and the PNG written. */
    private void show() {
        if (phone == null) return;
        Activity a = phone.current();
        if (a == null) {
            System.out.println("[screen] none: the app closed its last screen");
            return;
        }
        String n = String.format("%02d-%s", ++shot, a.getClass().getSimpleName());
        System.out.println("[screen] " + a.getClass().getName() + (phone.windows().size() > 1 ? " (+" + (phone.windows().size() - 1) + " dialog/popup)" : ""));
        for (String t : phone.texts()) {
            String s = t.replace("\n", "\\n");
            System.out.println("  | " + (s.length() > 160 ? s.substring(0, 160) + "..." : s));
        }
        System.out.println("[screen] png " + phone.screenshot(n).getPath());
    }

    static List<String> arguments() throws Exception {
        String file = System.getProperty("start.steps");
        if (file != null && Files.exists(Paths.get(file))) {
            List<String> out = new ArrayList<>(Files.readAllLines(Paths.get(file), StandardCharsets.UTF_8));
            out.removeIf(String::isEmpty);
            return out;
        }
        String s = System.getProperty("steps", "").trim();
        return s.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(s.split("\\s+")));
    }

    static String value(List<String> args, int i, String op) {
        if (i >= args.size()) fail(op + " needs a value");
        return args.get(i);
    }

    static Object[] extras(List<String> extras) {
        List<Object> kv = new ArrayList<>();
        for (String e : extras) {
            int eq = e.indexOf('=');
            if (eq <= 0) fail("--extra wants KEY=VALUE, not " + e);
            String key = e.substring(0, eq), v = e.substring(eq + 1), type = "";
            int colon = key.indexOf(':');
            if (colon > 0) {
                type = key.substring(colon + 1);
                key = key.substring(0, colon);
            }
            kv.add(key);
            switch (type) {
                case "": case "string": kv.add(v); break;
                case "int": kv.add(Integer.parseInt(v)); break;
                case "long": kv.add(Long.parseLong(v)); break;
                case "bool": case "boolean": kv.add(Boolean.parseBoolean(v)); break;
                case "double": kv.add(Double.parseDouble(v)); break;
                case "float": kv.add(Float.parseFloat(v)); break;
                default: fail("--extra type " + type + ": use int, long, bool, double, float or string");
            }
        }
        return kv.toArray();
    }

    static void fail(String message) {
        throw new AssertionError(message);
    }
}
