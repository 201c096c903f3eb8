// Stand-in for the game's server: game library and resource versions and downloads, and the loading reports.
// The library zip carries libcocos2djs.so, standing in for the engine's library: a copy of a small
// shared library that the running JDK ships for this machine (lib/libsyslookup.so), so System.load accepts it
// on x86 and Arm alike; it holds no engine. The resource zip holds the files in `resources`.
package stub.server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.json.JSONObject;

public final class GameRoutes {

    /** The versions the server gives (Public/GetLibVersion, Public/GetResourceVersion). */
    public static volatile int libVersion = 1, resVersion = 1;
    /** The game's resource files (name -> text; a name ending in "/" is a folder), zipped on request. */
    public static final Map<String, String> resources = Collections.synchronizedMap(new LinkedHashMap<>());
    /** The loading reports received, as "LoadingBegin <uid> <from>" / "LoadingEnd <uid> <from>". */
    public static final List<String> reports = Collections.synchronizedList(new ArrayList<>());

    static {
        resources.put("res/", null);
        resources.put("res/main.js", "tf.global.start();");
        resources.put("project.json", "{\"jsList\":[\"res/main.js\"]}");
    }

    private GameRoutes() {
    }

    static void install(StandInServer s) {
        s.route("Public/GetLibVersion", r -> new JSONObject().put("version", libVersion));
        s.route("Public/GetResourceVersion", r -> new JSONObject().put("version", resVersion));
        s.route("triplefight/libcocos2djs2.zip", r -> zip(Collections.singletonMap("libcocos2djs.so",
                Files.readAllBytes(Paths.get(System.getProperty("java.home"), "lib", "libsyslookup.so")))));
        s.route("tripleFight/game_resource2.zip", r -> {
            Map<String, byte[]> files = new LinkedHashMap<>();
            synchronized (resources) {
                for (Map.Entry<String, String> e : resources.entrySet()) files.put(e.getKey(), e.getValue() == null ? null : e.getValue().getBytes("UTF-8"));
            }
            return zip(files);
        });
        for (String call : new String[] {"LoadingBegin", "LoadingEnd"}) {
            s.route(call, r -> {
                reports.add(call + " " + r.p("uid") + " " + r.p("from"));
                return Routes.ok();
            });
        }
    }

    static byte[] zip(Map<String, byte[]> files) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(b)) {
            for (Map.Entry<String, byte[]> e : files.entrySet()) {
                out.putNextEntry(new ZipEntry(e.getKey()));
                if (e.getValue() != null) out.write(e.getValue());
                out.closeEntry();
            }
        }
        return b.toByteArray();
    }
}
