/*
 * Replacement of the app's servers (not the app's code): the image service. The image library's upload (POST
 * v1/files, the image as the multipart part "file"; answers the "url" and "id" keys its settings read) and the API's photo
 * upload (POST api/v1/images, in PostingApi) keep each image; GET v1/files/{id}/image... serves it back at the URL
 * the image library builds (ImageUrlBuilder: .../v1/files/{path}/image;s=;q=..;f=webp).
 */
package replacement;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ImageApi {

    /** The images kept in this run, by id (bytes stay out of the JSON state). */
    static final Map<String, byte[]> IMAGES = new ConcurrentHashMap<>();

    public static void register(Http.Router router, State state) {
        router.on("POST", "v1/files", call -> {
            byte[] image = multipartFile(call, "file");
            if (image == null || image.length == 0) {
                return Http.Reply.error(400, "invalid_image", "the image is empty");
            }
            String id = keep(state, image);
            JsonObject body = new JsonObject();
            body.addProperty("id", id);
            body.addProperty("url", url(id));
            return Http.Reply.ok(body);
        });
        Http.Handler serve = call -> {
            byte[] image = IMAGES.get(call.params.get("id"));
            if (image == null || !call.params.get("image").startsWith("image")) {
                return Http.Reply.error(404, "image_not_found", "no image " + call.params.get("id"));
            }
            return new Http.Reply(200, contentType(image), image);
        };
        router.on("GET", "v1/files/{id}/{image}", serve);
        router.on("GET", "{account}/v1/files/{id}/{image}", serve);
    }

    static String keep(State state, byte[] image) {
        String id = state.newId();
        IMAGES.put(id, image);
        return id;
    }

    static String url(String id) {
        return Server.base() + "/v1/files/" + id + "/image";
    }

    /** An ad's photo in the API's shape: the source URL and one per served size. */
    static JsonObject photoSet(String id) {
        JsonObject photo = new JsonObject();
        photo.addProperty("id", id);
        photo.addProperty("external_id", id);
        photo.addProperty("url", url(id));
        for (String size : new String[] {"small", "medium", "big", "full"}) {
            JsonObject sized = new JsonObject();
            sized.addProperty("url", url(id) + ";s=" + size);
            photo.add(size, sized);
        }
        return photo;
    }

    /** The bytes of the multipart part named name, or null. */
    static byte[] multipartFile(Http.Call call, String name) {
        String type = call.header("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) {
            return null;
        }
        byte[] boundary = ("--" + type.substring(at + 9).replace("\"", "").trim()).getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = call.body;
        for (int start = indexOf(body, boundary, 0); start >= 0; ) {
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, boundary, start + boundary.length);
            if (headersEnd < 0 || next < 0) {
                return null;
            }
            String headers = new String(body, start, headersEnd - start, StandardCharsets.ISO_8859_1);
            if (headers.contains("name=\"" + name + "\"")) {
                byte[] out = new byte[Math.max(0, next - 2 - (headersEnd + 4))];
                System.arraycopy(body, headersEnd + 4, out, 0, out.length);
                return out;
            }
            start = next;
        }
        return null;
    }

    static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = from; i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    static String contentType(byte[] image) {
        if (image.length > 3 && image[0] == (byte) 0x89 && image[1] == 'P') {
            return "image/png";
        }
        if (image.length > 2 && image[0] == (byte) 0xFF && image[1] == (byte) 0xD8) {
            return "image/jpeg";
        }
        return image.length > 11 && image[8] == 'W' && image[9] == 'E' ? "image/webp" : "application/octet-stream";
    }

    private ImageApi() {
    }
}
