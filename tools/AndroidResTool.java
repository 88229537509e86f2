import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.*;
import javax.xml.transform.stream.*;
import org.w3c.dom.*;

/**
 * Prototype build helper, run with the JDK's single-file source launcher:
 *   java AndroidResTool.java unpack AAR_FILES_DIR OUT_DIR
 *   java AndroidResTool.java aapt AARS_DIR APP_RES APP_MANIFEST FRAMEWORK_APK WORK_DIR GEN_DIR OUT_APK [ASSETS_DIR]
 *
 * "aapt" copies every library's res/ folder to WORK_DIR, rewriting the aapt2-only constructs that
 * Debian's aapt (v1) rejects and the framework attributes that API 29's framework-res lacks, then runs
 * aapt once to write R.java for the app package and every library package, and the resources APK.
 */
public class AndroidResTool {
  static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
  static final String APP_NS = "http://schemas.android.com/apk/res-auto";
  static final String AAPT_NS = "http://schemas.android.com/aapt";

  public static void main(String[] a) throws Exception {
    switch (a[0]) {
      case "prune" -> prune(Path.of(a[1]), a[2], Path.of(a[3]), Path.of(a[4]));
      case "unpack" -> unpack(Path.of(a[1]), Path.of(a[2]));
      case "merge" -> merge(Path.of(a[1]), Path.of(a[2]));
      case "aapt" -> aapt(Path.of(a[1]), Path.of(a[2]), Path.of(a[3]), Path.of(a[4]), Path.of(a[5]), Path.of(a[6]), Path.of(a[7]), a.length > 8 ? Path.of(a[8]) : null);
      default -> throw new IllegalArgumentException(a[0]);
    }
  }

  /** Copies ROOT/SRC to OUT, less the files that LIST names (one "path<TAB>reason" line each, path from ROOT). */
  static void prune(Path root, String src, Path list, Path out) throws IOException {
    Set<String> left = new HashSet<>();
    if (Files.exists(list))
      for (String l : Files.readAllLines(list)) if (!l.isBlank() && !l.startsWith("#")) left.add(l.split("\t")[0].trim());
    deleteTree(out);
    int[] n = {0, 0};
    try (Stream<Path> s = Files.walk(root.resolve(src))) {
      for (Path f : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
        String rel = root.relativize(f).toString().replace('\\', '/');
        if (left.contains(rel)) { n[1]++; continue; }
        Path to = out.resolve(root.resolve(src).relativize(f));
        Files.createDirectories(to.getParent());
        Files.copy(f, to);
        n[0]++;
      }
    }
    System.out.println("prune: " + n[0] + " source files in the build, " + n[1] + " left out");
  }

  static void unpack(Path in, Path out) throws IOException {
    deleteTree(out);
    Files.createDirectories(out);
    try (Stream<Path> s = Files.list(in)) {
      for (Path aar : s.filter(p -> p.toString().endsWith(".aar")).sorted().toList()) {
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path dir = out.resolve(name).normalize();
        try (ZipInputStream z = new ZipInputStream(Files.newInputStream(aar))) {
          for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
            Path t = dir.resolve(e.getName()).normalize();
            if (!t.startsWith(dir)) throw new IOException("bad entry " + e.getName());
            if (e.isDirectory()) { Files.createDirectories(t); continue; }
            Files.createDirectories(t.getParent());
            Files.copy(z, t, StandardCopyOption.REPLACE_EXISTING);
          }
        }
      }
    }
  }

  /** One jar of every AAR's classes.jar and libs/*.jar; a class found twice is reported (the first one wins). */
  static void merge(Path aars, Path out) throws IOException {
    List<Path> jars = new ArrayList<>();
    try (Stream<Path> s = Files.walk(aars)) {
      for (Path p : s.sorted().toList()) {
        String r = aars.relativize(p).toString().replace('\\', '/');
        if (r.matches("[^/]+/classes\\.jar") || r.matches("[^/]+/libs/[^/]+\\.jar")) jars.add(p);
      }
    }
    Map<String, String> seen = new HashMap<>();
    Map<String, Integer> dups = new TreeMap<>();
    Files.createDirectories(out.getParent());
    try (ZipOutputStream z = new ZipOutputStream(Files.newOutputStream(out))) {
      for (Path j : jars) {
        String owner = aars.relativize(j).getName(0).toString();
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(j))) {
          for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
            if (e.isDirectory() || e.getName().equals("META-INF/MANIFEST.MF")) continue;
            String prev = seen.putIfAbsent(e.getName(), owner);
            if (prev != null) { if (e.getName().endsWith(".class")) dups.merge(prev + " + " + owner, 1, Integer::sum); continue; }
            z.putNextEntry(new ZipEntry(e.getName()));
            in.transferTo(z);
          }
        }
      }
    }
    System.out.printf("merged %d jars, %d entries into %s%n", jars.size(), seen.size(), out);
    dups.forEach((k, v) -> System.out.println("WARNING duplicate classes (" + v + "): " + k));
  }

  // ---------------------------------------------------------------------------------------------
  static final int MAX_API = 29;                               // framework-res.apk we compile against
  static Set<String> fwAttrs = new HashSet<>();
  static Set<String> fwRes = new HashSet<>();                  // "type/name" public in the framework
  static Set<String> plusIds = new TreeSet<>();
  static Set<String> navNames = new TreeSet<>();              // res/navigation/NAME.xml, compiled as R.xml.NAME                // every @+id/x, declared up front for aapt v1
  static final Pattern FW_REF = Pattern.compile("[@?]android:(?:(\\w+)/)?(\\w+)");
  static Map<String, String> macros = new HashMap<>();
  static Set<String> compatAttrs = new TreeSet<>();            // X of android:X turned into compatAndroid_X
  static Map<String, Integer> dropped = new TreeMap<>();         // report: what was dropped / rewritten

  static void aapt(Path aars, Path appRes, Path manifest, Path fwApk, Path work, Path gen, Path apk, Path assets) throws Exception {
    long t0 = System.currentTimeMillis();
    // 1. public attrs of the framework we compile against
    Process p = new ProcessBuilder("aapt", "dump", "resources", fwApk.toString()).redirectErrorStream(true).start();
    Matcher m = Pattern.compile("spec resource 0x01[0-9a-f]{6} android:(\\w+)/(\\w+): flags=0x40000000").matcher(new String(p.getInputStream().readAllBytes()));
    while (m.find()) { fwRes.add(m.group(1) + "/" + m.group(2)); if (m.group(1).equals("attr")) fwAttrs.add(m.group(2)); }
    if (p.waitFor() != 0 || fwAttrs.isEmpty()) throw new IllegalStateException("aapt dump failed");

    List<Path> libs;
    try (Stream<Path> s = Files.list(aars)) { libs = s.filter(d -> Files.isDirectory(d.resolve("res"))).sorted().toList(); }
    // 2. collect macros (aapt2 <macro>) of every library first: they are referenced across files
    for (Path lib : libs) for (Path f : xmlFiles(lib.resolve("res"))) {
      if (!f.getParent().getFileName().toString().startsWith("values")) continue;
      Document d = parse(f);
      for (Element e : children(d.getDocumentElement())) if (e.getTagName().equals("macro")) macros.put(e.getAttribute("name"), e.getTextContent().trim());
    }
    // 3. copy + rewrite each library's res/
    deleteTree(work);
    List<String> packages = new ArrayList<>();
    List<Path> resDirs = new ArrayList<>();
    copyRes(appRes, work.resolve("app"));
    resDirs.add(work.resolve("app"));
    for (Path lib : libs) {
      Path res = lib.resolve("res");
      String pkg = attr(parse(lib.resolve("AndroidManifest.xml")).getDocumentElement(), "package");
      if (!pkg.isEmpty() && !packages.contains(pkg)) packages.add(pkg);
      List<Path> files = xmlFiles(res);
      try (Stream<Path> s = Files.walk(res)) { if (s.noneMatch(Files::isRegularFile)) continue; }
      Path out = work.resolve(lib.getFileName());
      copyRes(res, out);
      resDirs.add(out);
    }
    // the compatAndroid_X attrs that stand in for framework attrs API 29 lacks
    Path compat = work.resolve("zz-compat-attrs/values/compat_attrs.xml");
    Files.createDirectories(compat.getParent());
    StringBuilder sb = new StringBuilder("<resources>\n");
    for (String x : compatAttrs) sb.append("  <attr name=\"compatAndroid_").append(x).append("\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>\n");
    for (String id : plusIds) sb.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
    Files.writeString(compat, sb.append("</resources>\n").toString());
    resDirs.add(compat.getParent().getParent());

    System.out.printf("AndroidResTool: res copied+rewritten in %d ms%n", System.currentTimeMillis() - t0);
    // 4. aapt
    deleteTree(gen);
    Files.createDirectories(gen);
    Files.createDirectories(apk.getParent());
    List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
        "-M", manifest.toString(), "-I", fwApk.toString(), "-J", gen.toString(), "-F", apk.toString()));
    for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
    if (assets != null && Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
    String appPkg = attr(parse(manifest).getDocumentElement(), "package");
    packages.remove(appPkg);
    // No --extra-packages: with it aapt writes the same 2.7 MB R.java once per library (86 here) and takes ~22 s
    // instead of ~2 s. The library R classes are written below as copies of the app's R with their own package.
    Files.writeString(work.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
    Process ap = new ProcessBuilder(cmd).inheritIO().start();
    if (ap.waitFor() != 0) throw new IllegalStateException("aapt failed, command in " + work.resolve("aapt-command.txt"));
    System.out.printf("AndroidResTool: aapt done at %d ms%n", System.currentTimeMillis() - t0);
    // 5. R.java: drop javadoc, alias Styleable_android_X to Styleable_compatAndroid_X, add R.navigation, copy per library package
    Path appR = gen.resolve(appPkg.replace('.', '/')).resolve("R.java");
    String src = Files.readString(appR).replaceAll("(?s)/\\*.*?\\*/", "").replaceAll("\\n\\s*\\n", "\n");
    Matcher mm = Pattern.compile("(\\s*public static (?:final )?int (\\w+?)_compatAndroid_(\\w+)\\s*=\\s*(\\d+);)").matcher(src);
    StringBuilder o = new StringBuilder();
    int aliases = 0;
    while (mm.find()) {
      mm.appendReplacement(o, Matcher.quoteReplacement(mm.group(1) + "\n        public static final int " + mm.group(2) + "_android_" + mm.group(3) + " = " + mm.group(4) + ";"));
      aliases++;
    }
    mm.appendTail(o);
    String out = o.toString();
    if (!navNames.isEmpty()) {
      StringBuilder nav = new StringBuilder("    public static final class navigation {\n");
      String xml = out.substring(Math.max(0, out.indexOf("class xml {")));
      for (String n : navNames) {
        Matcher x = Pattern.compile("public static (?:final )?int " + n + "\\s*=\\s*(0x[0-9a-f]+);").matcher(xml);
        if (x.find()) nav.append("        public static final int ").append(n).append(" = ").append(x.group(1)).append(";\n");
      }
      int end = out.lastIndexOf('}');
      out = out.substring(0, end) + nav.append("    }\n").append(out.substring(end));
    }
    boolean subclass = "subclass".equals(System.getProperty("libR", "copy"));
    if (subclass) out = out.replaceAll("public static final class (\\w+) \\{", "public static class $1 {");
    Files.writeString(appR, out);
    List<String> inner = new ArrayList<>();
    Matcher ic = Pattern.compile("public static (?:final )?class (\\w+) \\{").matcher(out);
    while (ic.find()) inner.add(ic.group(1));
    for (String pkg : packages) {
      Path r = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
      Files.createDirectories(r.getParent());
      if (subclass) {   // fields are found through the superclass, at compile time and by the JVM's field resolution
        StringBuilder b = new StringBuilder("package " + pkg + ";\npublic final class R {\n");
        for (String c : inner) b.append("    public static final class ").append(c).append(" extends ").append(appPkg).append(".R.").append(c).append(" {}\n");
        Files.writeString(r, b.append("}\n").toString());
      } else Files.writeString(r, out.replaceFirst("package " + Pattern.quote(appPkg) + ";", "package " + pkg + ";"));
    }
    System.out.printf("AndroidResTool: %d library res dirs, %d packages, %d macros inlined, compat attrs %s, R aliases %d, dropped %s, %d ms%n",
        resDirs.size() - 1, packages.size() + 1, macros.size(), compatAttrs, aliases, dropped, System.currentTimeMillis() - t0);
  }

  static boolean unknownFwRef(Node n) {
    String txt = n instanceof Element ? "" : n.getNodeValue();
    if (txt != null) { Matcher m = FW_REF.matcher(txt.trim()); if (m.matches() && !fwRes.contains((m.group(1) == null ? "attr" : m.group(1)) + "/" + m.group(2))) return true; }
    if (n instanceof Element e) {
      NamedNodeMap a = e.getAttributes();
      for (int i = 0; i < a.getLength(); i++) if (unknownFwRef(a.item(i))) return true;
    }
    for (Node c = n.getFirstChild(); c != null; c = c.getNextSibling()) if (unknownFwRef(c)) return true;
    return false;
  }

  static void collectIds(Node n) {
    if (n instanceof Element e) {
      NamedNodeMap a = e.getAttributes();
      for (int i = 0; i < a.getLength(); i++) { String v = a.item(i).getNodeValue(); if (v.startsWith("@+id/")) plusIds.add(v.substring(5)); }
    }
    for (Node c = n.getFirstChild(); c != null; c = c.getNextSibling()) collectIds(c);
  }

  static void copyRes(Path res, Path out) throws Exception {
    try (Stream<Path> s = Files.walk(res)) {
      for (Path f : s.filter(Files::isRegularFile).toList()) {
        String rel = res.relativize(f).toString();
        if (rel.startsWith("navigation")) {                   // aapt v1 has no 'navigation' type: graphs become xml resources
          rel = "xml" + rel.substring("navigation".length());
          navNames.add(f.getFileName().toString().replaceAll("\\.xml$", ""));
        }
        Path t = out.resolve(rel);
        Files.createDirectories(t.getParent());
        if (f.toString().endsWith(".xml")) rewrite(f, t);
        else if (!f.getParent().getFileName().toString().matches(".*-v(\\d{3,}|[3-9]\\d)$")) Files.copy(f, t);
      }
    }
  }

  static void rewrite(Path f, Path t) throws Exception {
    String folder = f.getParent().getFileName().toString();
    Matcher vq = Pattern.compile("-v(\\d+)$").matcher(folder);
    if (vq.find() && Integer.parseInt(vq.group(1)) > MAX_API) { count("file in " + folder.replaceAll("^\\w+-", "*-")); return; }
    Document d = parse(f);
    Element root = d.getDocumentElement();
    collectIds(root);
    if (!folder.startsWith("values") && unknownFwRef(root)) { count("file referencing framework res unknown to API 29 (" + folder + ")"); return; }
    if (folder.startsWith("values")) {
      for (Element e : children(root)) {
        if (!e.getTagName().equals("declare-styleable") && unknownFwRef(e)) {
          // a style item referencing an unknown framework resource goes; a whole resource otherwise
          if (e.getTagName().equals("style")) { for (Element it : children(e)) if (unknownFwRef(it)) { e.removeChild(it); count("style item referencing unknown framework res"); } }
          else { root.removeChild(e); count("values resource referencing unknown framework res (" + folder + ")"); continue; }
        }
        String tag = e.getTagName();
        if (tag.equals("macro")) { root.removeChild(e); continue; }
        if (tag.equals("dimen") && e.getTextContent().trim().endsWith("%")) {
          Element i = d.createElement("item"); i.setAttribute("type", "dimen"); i.setAttribute("format", "fraction"); i.setAttribute("name", e.getAttribute("name"));
          i.setTextContent(e.getTextContent().trim()); root.replaceChild(i, e); count("fraction <dimen> -> <item type=dimen format=fraction>"); continue;
        }
        if (tag.equals("id")) {
          Element i = d.createElement("item"); i.setAttribute("type", "id"); i.setAttribute("name", e.getAttribute("name"));
          root.replaceChild(i, e); continue;
        }
        if (tag.equals("attr") && unknownAndroid(e.getAttribute("name"))) { root.removeChild(e); count("values attr " + e.getAttribute("name")); continue; }
        if (tag.equals("declare-styleable")) {
          Set<String> seen = new HashSet<>();
          for (Element at : children(e)) {
            String n = at.getAttribute("name");
            if (!seen.add(n)) { e.removeChild(at); count("duplicate styleable attr"); continue; }
            if (n.startsWith("android:") && (at.hasAttribute("format") || at.hasChildNodes())) {
              at.removeAttribute("format"); while (at.getFirstChild() != null) at.removeChild(at.getFirstChild()); count("format on framework attr in styleable");
            }
            if (unknownAndroid(n)) { String x = n.substring(8); compatAttrs.add(x); at.setAttribute("name", "compatAndroid_" + x); }
          }
        }
        if (tag.equals("style")) for (Element it : children(e)) if (unknownAndroid(it.getAttribute("name"))) { e.removeChild(it); count("style item " + it.getAttribute("name")); }
      }
    } else {
      fixAndroidAttrs(root);
    }
    inlineMacros(root);
    write(d, t);
  }

  /** android:X="…" with X unknown to API 29: lStar moves to the app namespace (androidx.core reads both), others are dropped. */
  static void fixAndroidAttrs(Element e) {
    NamedNodeMap m = e.getAttributes();
    List<Attr> bad = new ArrayList<>();
    for (int i = 0; i < m.getLength(); i++) {
      Attr at = (Attr) m.item(i);
      if (ANDROID_NS.equals(at.getNamespaceURI()) && !fwAttrs.contains(at.getLocalName())) bad.add(at);
    }
    for (Attr at : bad) {
      e.removeAttributeNode(at);
      if (at.getLocalName().equals("lStar")) {
        e.getOwnerDocument().getDocumentElement().setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:app", APP_NS);
        e.setAttributeNS(APP_NS, "app:lStar", at.getValue());
        count("android:lStar -> app:lStar");
      } else count("xml attr android:" + at.getLocalName());
    }
    for (Element c : children(e)) fixAndroidAttrs(c);
  }

  static void inlineMacros(Node n) {
    if (n instanceof Element e) {
      NamedNodeMap m = e.getAttributes();
      for (int i = 0; i < m.getLength(); i++) { Attr at = (Attr) m.item(i); at.setValue(macro(at.getValue())); }
    }
    if (n.getNodeType() == Node.TEXT_NODE) n.setNodeValue(macro(n.getNodeValue()));
    for (Node c = n.getFirstChild(); c != null; c = c.getNextSibling()) inlineMacros(c);
  }

  static String macro(String v) {
    if (v.contains("@navigation/")) v = v.replace("@navigation/", "@xml/");
    for (int i = 0; i < 10 && v.trim().startsWith("@macro/"); i++) {
      String r = macros.get(v.trim().substring(7));
      if (r == null) throw new IllegalStateException("unknown macro " + v);
      v = r;
    }
    return v;
  }

  static boolean unknownAndroid(String name) { return name.startsWith("android:") && !fwAttrs.contains(name.substring(8)); }
  static void count(String k) { dropped.merge(k, 1, Integer::sum); }
  static String attr(Element e, String n) { return e.getAttribute(n); }

  static List<Element> children(Node n) {
    List<Element> l = new ArrayList<>();
    for (Node c = n.getFirstChild(); c != null; c = c.getNextSibling()) if (c instanceof Element e) l.add(e);
    return l;
  }

  static List<Path> xmlFiles(Path res) throws IOException {
    if (!Files.isDirectory(res)) return List.of();
    try (Stream<Path> s = Files.walk(res)) { return s.filter(f -> f.toString().endsWith(".xml")).sorted().toList(); }
  }

  static Document parse(Path f) throws Exception {
    DocumentBuilderFactory fac = DocumentBuilderFactory.newDefaultInstance();
    fac.setNamespaceAware(true);
    return fac.newDocumentBuilder().parse(f.toFile());
  }

  static void write(Document d, Path t) throws Exception {
    Files.createDirectories(t.getParent());
    Transformer tr = TransformerFactory.newDefaultInstance().newTransformer();
    tr.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
    try (OutputStream o = Files.newOutputStream(t)) { tr.transform(new DOMSource(d), new StreamResult(o)); }
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) { for (Path x : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(x); }
  }
}
