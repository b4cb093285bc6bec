/*
 * Replacement Aliyun OSS server. The app uploads diagnostics bundles and recognition frames to an OSS bucket
 * (OSSService: oss-cn-hangzhou, bucket sample-data-collection), which can't be had here, so this small server answers
 * the object calls that the OSS Android SDK sends for those uploads: PutObject, InitiateMultipartUpload, UploadPart,
 * ListParts, CompleteMultipartUpload and AbortMultipartUpload. The SDK addresses an IP endpoint path style
 * (http://127.0.0.1:PORT/<bucket>/<key>); each object is stored as the file <data folder>/<bucket>/<key>, parts of
 * an open multipart upload under <data folder>/.uploads/<uploadId>/. Unsigned requests (no "Authorization: OSS
 * <AccessKeyId>:<Signature>") are refused, as is a body that doesn't match its Content-MD5; the signature itself is not
 * checked (the STS secrets are the backend's).
 *
 * Start: java -cp "target/classes:$(cat target/classpath.txt)" backend.OssServer
 * Settings (system properties): oss.port (8766), oss.data (target/oss-data). The app reaches it through
 * -Dpokerrecorder.oss.endpoint=http://127.0.0.1:8766 (its STS credentials still come from the backend's /api/v1/sts).
 */
package backend;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/**
 * Runs each loopback connection on its own daemon thread: it reads one HTTP request, routes it
 * while holding this server's lock, and writes one reply, either a result or an OSS-style XML
 * error, then closes the connection. Unlike the OSS service, it ignores whether the bucket exists
 * and answers only the upload calls. A plain GET or HEAD of a stored object gets 405
 * MethodNotAllowed here, where OSS would return the object or its metadata.
 */
public final class OssServer {
    static final Logger LOG = Logger.getLogger("oss");
    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
    static final Pattern PART = Pattern.compile("<PartNumber>(\\d+)</PartNumber>\\s*<ETag>\"?([^<\"]*)\"?</ETag>");

    /** An OSS error answer: the HTTP status and the error code. */
    static final class Fail extends RuntimeException {
        final int status;
        final String code;

        Fail(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    final Path dataDir;

    OssServer(Path dataDir) throws IOException {
        this.dataDir = Files.createDirectories(dataDir);
    }

    public static void main(String[] args) throws IOException, InterruptedException {
        OssServer oss = new OssServer(Paths.get(System.getProperty("oss.data", "target/oss-data")));
        ServerSocket server = oss.start(Integer.parseInt(System.getProperty("oss.port", "8766")));
        LOG.info("oss listening on http://127.0.0.1:" + server.getLocalPort());
        Thread.currentThread().join();
    }

    /**
     * Listens on 127.0.0.1:port (0: any free port), one thread a connection, one request a connection. It speaks HTTP
     * itself because the SDK reads response headers by their exact names (ETag), which the JDK's HttpServer rewrites.
     */
    ServerSocket start(int port) throws IOException {
        ServerSocket server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket socket = server.accept();
                    Thread t = new Thread(() -> serve(socket), "oss-connection");
                    t.setDaemon(true);
                    t.start();
                } catch (IOException e) {
                    // closed: stop accepting
                }
            }
        }, "oss-accept");
        accept.setDaemon(true);
        accept.start();
        return server;
    }

    /** One HTTP request on the connection. */
    static final class Exchange {
        String method;
        String path;
        String rawQuery;
        final Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        final Map<String, String> responseHeaders = new LinkedHashMap<>();
    }

    void serve(Socket socket) {
        try (socket; InputStream in = new BufferedInputStream(socket.getInputStream()); OutputStream out = socket.getOutputStream()) {
            Exchange ex = new Exchange();
            String[] line = readLine(in).split(" ");
            ex.method = line[0];
            URI uri = URI.create(line[1]);
            ex.path = uri.getPath();
            ex.rawQuery = uri.getRawQuery();
            for (String h = readLine(in); !h.isEmpty(); h = readLine(in)) {
                int colon = h.indexOf(':');
                ex.headers.put(h.substring(0, colon).trim(), h.substring(colon + 1).trim());
            }
            byte[] body = ex.headers.containsKey("Content-Length")
                    ? in.readNBytes(Integer.parseInt(ex.headers.get("Content-Length"))) : readChunked(in, ex);
            handle(ex, body, out);
        } catch (IOException | RuntimeException e) {
            LOG.warning("oss connection failed: " + e);
        }
    }

    static String readLine(InputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        for (int c = in.read(); c != '\n'; c = in.read()) {
            if (c < 0) throw new IOException("connection closed");
            if (c != '\r') line.append((char) c);
        }
        return line.toString();
    }

    static byte[] readChunked(InputStream in, Exchange ex) throws IOException {
        java.io.ByteArrayOutputStream body = new java.io.ByteArrayOutputStream();
        if (!"chunked".equalsIgnoreCase(ex.headers.get("Transfer-Encoding"))) return body.toByteArray();
        for (int size = Integer.parseInt(readLine(in).split(";")[0].trim(), 16); size > 0;
             size = Integer.parseInt(readLine(in).split(";")[0].trim(), 16)) {
            body.write(in.readNBytes(size));
            readLine(in);
        }
        readLine(in);
        return body.toByteArray();
    }

    void handle(Exchange ex, byte[] body, OutputStream out) throws IOException {
        String requestId = UUID.randomUUID().toString().replace("-", "").toUpperCase();
        int status = 200;
        String xml;
        try {
            String auth = ex.headers.get("Authorization");
            // Only the "OSS " prefix is checked here. The service also verifies the signature
            // against the caller's secret and refuses a mismatch with 403.
            if (auth == null || !auth.startsWith("OSS ")) throw new Fail(403, "AccessDenied", "The request is not signed.");
            String[] bucketAndKey = ex.path.substring(1).split("/", 2);
            if (bucketAndKey.length < 2 || bucketAndKey[1].isEmpty()) throw new Fail(400, "InvalidObjectName", "No object key.");
            synchronized (this) {
                xml = route(ex, bucketAndKey[0], bucketAndKey[1], body);
            }
        } catch (Fail f) {
            status = f.status;
            xml = "<Error><Code>" + f.code + "</Code><Message>" + f.getMessage() + "</Message><RequestId>" + requestId
                    + "</RequestId></Error>";
        }
        if (status == 200 && "DELETE".equals(ex.method)) status = 204;
        LOG.info(ex.method + " " + ex.path + (ex.rawQuery == null ? "" : "?" + ex.rawQuery) + " -> " + status);
        byte[] payload = xml == null ? new byte[0]
                : ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" + xml).getBytes(StandardCharsets.UTF_8);
        ex.responseHeaders.put("x-oss-request-id", requestId);
        if (xml != null) ex.responseHeaders.put("Content-Type", "application/xml");
        ex.responseHeaders.put("Content-Length", String.valueOf(payload.length));
        ex.responseHeaders.put("Connection", "close");
        StringBuilder head = new StringBuilder("HTTP/1.1 " + status + (status < 300 ? " OK" : " Error") + "\r\n");
        ex.responseHeaders.forEach((name, value) -> head.append(name).append(": ").append(value).append("\r\n"));
        out.write(head.append("\r\n").toString().getBytes(StandardCharsets.ISO_8859_1));
        out.write(payload);
        out.flush();
    }

    /** Answers one object call; returns the XML answer, or null for an empty one. */
    String route(Exchange ex, String bucket, String key, byte[] body) throws IOException {
        String raw = ex.rawQuery;
        Map<String, String> query = BackendServer.query(raw);
        String uploadId = query.get("uploadId");
        switch (ex.method) {
            case "PUT":
                checkMd5(ex, body);
                if (uploadId == null) {
                    write(object(bucket, key), body);
                } else {
                    // Any part size is accepted here. OSS rejects, at completion, any part other
                    // than the last that is smaller than its 100 KB minimum.
                    write(upload(uploadId).resolve(String.valueOf(Integer.parseInt(query.get("partNumber")))), body);
                }
                ex.responseHeaders.put("ETag", etag(md5(body)));
                return null;
            case "POST":
                if ("uploads".equals(raw)) {
                    String id = UUID.randomUUID().toString().replace("-", "");
                    Files.createDirectories(dataDir.resolve(".uploads").resolve(id));
                    return "<InitiateMultipartUploadResult><Bucket>" + bucket + "</Bucket><Key>" + key + "</Key><UploadId>"
                            + id + "</UploadId></InitiateMultipartUploadResult>";
                }
                if (uploadId != null) return complete(ex, bucket, key, upload(uploadId), new String(body, StandardCharsets.UTF_8));
                break;
            case "GET":
                if (uploadId != null) return listParts(bucket, key, uploadId);
                break;
            case "DELETE":
                if (uploadId != null) {
                    delete(upload(uploadId));
                    return null;
                }
                break;
        }
        throw new Fail(405, "MethodNotAllowed", "The specified method is not allowed against this resource.");
    }

    /** Joins the listed parts, in the order listed, into the object; each must have been uploaded with its ETag. */
    String complete(Exchange ex, String bucket, String key, Path parts, String xml) throws IOException {
        Matcher m = PART.matcher(xml);
        MessageDigest etags = digest();
        Path target = object(bucket, key);
        Path joined = Files.createTempFile(parts, "joined", null);
        int count = 0;
        while (m.find()) {
            Path part = parts.resolve(m.group(1));
            if (!Files.exists(part) || !etag(md5(Files.readAllBytes(part))).equals(etag(m.group(2).replace("&quot;", "")))) {
                throw new Fail(400, "InvalidPart", "One or more of the specified parts could not be found.");
            }
            byte[] data = Files.readAllBytes(part);
            Files.write(joined, data, StandardOpenOption.APPEND);
            etags.update(md5(data));
            count++;
        }
        if (count == 0) throw new Fail(400, "MalformedXML", "No part is listed.");
        Files.createDirectories(target.getParent());
        Files.move(joined, target, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        delete(parts);
        String etag = etag(etags.digest()).replace("\"", "") + "-" + count;
        return "<CompleteMultipartUploadResult><Location>http://" + ex.headers.get("Host") + "/" + bucket
                + "/" + key + "</Location><Bucket>" + bucket + "</Bucket><Key>" + key + "</Key><ETag>\"" + etag
                + "\"</ETag></CompleteMultipartUploadResult>";
    }

    String listParts(String bucket, String key, String uploadId) throws IOException {
        // Every part is listed in one answer with IsTruncated false. The service pages the list by
        // max-parts and part-number-marker, and both are ignored here.
        StringBuilder xml = new StringBuilder("<ListPartsResult><Bucket>" + bucket + "</Bucket><Key>" + key
                + "</Key><UploadId>" + uploadId + "</UploadId><IsTruncated>false</IsTruncated>");
        try (Stream<Path> parts = Files.list(upload(uploadId))) {
            for (Path part : (Iterable<Path>) parts.filter(p -> p.getFileName().toString().matches("\\d+"))
                    .sorted((a, b) -> Integer.parseInt(a.getFileName().toString()) - Integer.parseInt(b.getFileName().toString()))::iterator) {
                byte[] data = Files.readAllBytes(part);
                xml.append("<Part><PartNumber>").append(part.getFileName()).append("</PartNumber><LastModified>")
                        .append(ISO.format(Files.getLastModifiedTime(part).toInstant())).append("</LastModified><ETag>")
                        .append(etag(md5(data))).append("</ETag><Size>").append(data.length).append("</Size></Part>");
            }
        }
        return xml.append("</ListPartsResult>").toString();
    }

    static void checkMd5(Exchange ex, byte[] body) {
        String md5 = ex.headers.get("Content-MD5");
        if (md5 != null && !md5.equals(Base64.getEncoder().encodeToString(md5(body)))) {
            throw new Fail(400, "InvalidDigest", "The Content-MD5 you specified was invalid.");
        }
    }

    Path object(String bucket, String key) {
        Path path = dataDir.resolve(bucket).resolve(key).normalize();
        if (bucket.startsWith(".") || !path.startsWith(dataDir.resolve(bucket))) throw new Fail(400, "InvalidObjectName", "Bad key.");
        return path;
    }

    Path upload(String uploadId) {
        Path dir = dataDir.resolve(".uploads").resolve(uploadId).normalize();
        if (!uploadId.matches("[0-9a-f]+") || !Files.isDirectory(dir)) {
            throw new Fail(404, "NoSuchUpload", "The specified upload does not exist.");
        }
        return dir;
    }

    static void write(Path path, byte[] data) throws IOException {
        Files.createDirectories(path.getParent());
        Files.write(path, data);
    }

    static void delete(Path dir) throws IOException {
        try (Stream<Path> files = Files.walk(dir)) {
            for (Path p : (Iterable<Path>) files.sorted((a, b) -> b.getNameCount() - a.getNameCount())::iterator) Files.delete(p);
        }
    }

    static String etag(byte[] md5) {
        return "\"" + HexFormat.of().withUpperCase().formatHex(md5) + "\"";
    }

    static String etag(String given) {
        return "\"" + given.toUpperCase() + "\"";
    }

    static byte[] md5(byte[] data) {
        return digest().digest(data);
    }

    static MessageDigest digest() {
        try {
            return MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
