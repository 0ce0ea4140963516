// Stand-in for the HPRT A300 printer SDK's HPRTPrinterHelper: no Bluetooth printer here, so each label's commands are recorded and Print() appends them to files/hprt_printer.txt.
package HPRTAndroidSDKA300;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class HPRTPrinterHelper {
    public static final String PRINT_NAME_A300 = "A300";
    public static final String TEXT = "T";
    public static final String OUTPUT_FILE = "hprt_printer.txt";

    private static Context context;
    private static String port;
    private static int status = 0;
    private static int endStatus = 0;
    private static boolean reachable = true;
    private static final List<String> commands = new ArrayList<>();

    public HPRTPrinterHelper(Context context, String printerName) {
        HPRTPrinterHelper.context = context.getApplicationContext();
    }

    /** What getstatus() reports: 0 ready (default), 1 busy, 2 no paper, 6 cover open. */
    public static void setStatus(int value) {
        status = value;
    }

    /** What getEndStatus() reports: 0 printed (default), 1 no paper, 2 cover open, -1 timeout. */
    public static void setEndStatus(int value) {
        endStatus = value;
    }

    /** Whether the printer answers PortOpen: true (default); false as when it is off or out of reach. */
    public static void setReachable(boolean value) {
        reachable = value;
    }

    /** Opens "Bluetooth,<mac>": 0 when a mac is given and the printer is reachable, -1 otherwise. */
    public static synchronized int PortOpen(String portSetting) throws Exception {
        if (!reachable || portSetting == null || !portSetting.startsWith("Bluetooth,") || portSetting.substring("Bluetooth,".length()).trim().isEmpty()) {
            return -1;
        }
        port = portSetting;
        commands.clear();
        return 0;
    }

    public static synchronized void PortClose() throws Exception {
        port = null;
        commands.clear();
    }

    public static int getstatus() throws Exception {
        checkOpen();
        return status;
    }

    public static void openEndStatic(boolean open) throws Exception {
        checkOpen();
    }

    public static int getEndStatus(int timeout) throws Exception {
        checkOpen();
        return endStatus;
    }

    public static int printAreaSize(String offset, String horizontal, String vertical, String height, String quantity) throws Exception {
        return record("! " + offset + " " + horizontal + " " + vertical + " " + height + " " + quantity);
    }

    public static int Prefeed(String distance) throws Exception {
        return record("PREFEED " + distance);
    }

    public static int Box(String x0, String y0, String x1, String y1, String width) throws Exception {
        return record("BOX " + x0 + " " + y0 + " " + x1 + " " + y1 + " " + width);
    }

    public static int Line(String x0, String y0, String x1, String y1, String width) throws Exception {
        return record("LINE " + x0 + " " + y0 + " " + x1 + " " + y1 + " " + width);
    }

    public static int SetBold(String bold) throws Exception {
        return record("SETBOLD " + bold);
    }

    public static int Text(String command, String font, String size, String x, String y, String data) throws Exception {
        return record(command + " " + font + " " + size + " " + x + " " + y + " " + data);
    }

    public static int AutLine(String x, String y, int width, int size, boolean bold, boolean doubleSize, String data) throws Exception {
        return record("AUTLINE " + x + " " + y + " " + width + " " + size + " " + (bold ? 1 : 0) + " " + (doubleSize ? 1 : 0) + " " + data);
    }

    public static int Form() throws Exception {
        return record("FORM");
    }

    /** Appends the port ("Bluetooth,<mac>") and the label recorded since it opened (or since the last Print) to the output file. */
    public static synchronized int Print() throws Exception {
        record("PRINT");
        File file = new File(context.getFilesDir(), OUTPUT_FILE);
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file, true), StandardCharsets.UTF_8)) {
            writer.write(port);
            writer.write('\n');
            for (String command : commands) {
                writer.write(command);
                writer.write('\n');
            }
            writer.write('\n');
        }
        commands.clear();
        return 0;
    }

    private static synchronized int record(String command) throws IOException {
        checkOpen();
        commands.add(command);
        return 0;
    }

    private static void checkOpen() throws IOException {
        if (port == null) {
            throw new IOException("printer port not open");
        }
    }
}
