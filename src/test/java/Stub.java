import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/** Starts the stand-in server (stubs/GameServer.java) on a free loopback port and collects what it logs. */
final class Stub {
    final Process process;
    final int port;
    final List<String> log = new ArrayList<String>();

    Stub(String... accounts) throws Exception {
        List<String> command = new ArrayList<String>();
        command.add(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java");
        command.add("stubs/GameServer.java");
        command.add("0");
        for (String account : accounts) {
            command.add(account);
        }
        process = new ProcessBuilder(command).redirectErrorStream(true).start();
        final BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream()));
        String first = out.readLine();
        while (first != null && !first.startsWith("listening on ")) {
            first = out.readLine();
        }
        port = Integer.parseInt(first.substring("listening on ".length()));
        Thread reader = new Thread(new Runnable() {
            public void run() {
                try {
                    for (String line; (line = out.readLine()) != null;) {
                        synchronized (log) {
                            log.add(line);
                        }
                    }
                } catch (Exception e) {
                }
            }
        });
        reader.setDaemon(true);
        reader.start();
        Prefs.putString("host", "127.0.0.1");
        Prefs.putString("port", String.valueOf(port));
    }

    boolean logged(String line) {
        synchronized (log) {
            return log.contains(line);
        }
    }

    /** The last line logged, or "". */
    String last() {
        synchronized (log) {
            return log.isEmpty() ? "" : log.get(log.size() - 1);
        }
    }

    void stop() throws Exception {
        process.destroy();
        process.waitFor();
    }
}
