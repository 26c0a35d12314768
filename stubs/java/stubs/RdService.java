package stubs;

import android.content.Intent;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the fingerprint scanner's RD service app: answers the
 * in.gov.uidai.rdservice.fp.CAPTURE intent. It reads PID_OPTIONS and returns PID_DATA (a PidData
 * XML with Resp, DeviceInfo and Data) computed from those options and the finger sample it holds,
 * or a Resp with an error code for options it cannot serve (not fingers, not XML, no count).
 */
public class RdService {
    public static final String DEVICE = "SUNFP-100";
    private final byte[] fingerSample;

    public RdService(String fingerSample) {
        this.fingerSample = fingerSample.getBytes(StandardCharsets.UTF_8);
    }

    public Intent capture(Intent request) throws NoSuchAlgorithmException {
        String options = request.getStringExtra("PID_OPTIONS");
        String error = null;
        if (options == null || !options.contains("<PidOptions")) {
            error = "710\" errInfo=\"Missing or invalid PID options";
        } else if (!"0".equals(attr(options, "format"))) {
            error = "720\" errInfo=\"Only XML format (0) is supported";
        } else if (attr(options, "fCount").isEmpty() || Integer.parseInt(attr(options, "fCount")) < 1
                || !"0".equals(attr(options, "iCount"))) {
            error = "730\" errInfo=\"This device captures fingers only";
        }
        String pid;
        if (error != null) {
            pid = "<PidData><Resp errCode=\"" + error + "\" fCount=\"0\" /></PidData>";
        } else {
            int count = Integer.parseInt(attr(options, "fCount"));
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            sha.update(fingerSample);
            sha.update(options.getBytes(StandardCharsets.UTF_8));
            String data = Base64.encodeToString(sha.digest(), Base64.NO_WRAP);
            pid = "<PidData><Resp errCode=\"0\" errInfo=\"Capture Success\" fCount=\"" + count
                    + "\" fType=\"" + attr(options, "fType") + "\" nmPoints=\"36\" qScore=\"82\" />"
                    + "<DeviceInfo dpId=\"STANDIN.RD\" rdsId=\"STANDIN.AND.001\" rdsVer=\"1.0.0\" mi=\"" + DEVICE
                    + "\" mc=\"\" dc=\"\" /><Data type=\"X\">" + data + "</Data></PidData>";
        }
        return new Intent().putExtra("PID_DATA", pid);
    }

    private static String attr(String xml, String name) {
        Matcher m = Pattern.compile("\\b" + name + "=\"([^\"]*)\"").matcher(xml);
        return m.find() ? m.group(1) : "";
    }
}
