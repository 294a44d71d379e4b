#!/usr/bin/env python3
"""Android build steps that Maven has no plugin for (run by the pom in generate-sources).

1. target/in-build: links to every source under src/main/java except those in tools/left-out.txt,
   and to the replacements and stand-ins under stubs/java.
2. Each AAR in target/aar (copied there by maven-dependency-plugin): classes.jar and libs/*.jar
   are unpacked into target/classes (androidx.test ones into target/test-classes); res/ is copied
   to target/aar-res with the rewrites that Debian's aapt (v1) needs to link it.
3. aapt links src/main/res with the libraries' res against API 29's framework-res.apk: R.java for
   the app, its own R packages and every library package, and target/resources.ap_.
4. Robolectric's test_config.properties points at that apk, the manifest and the assets.
5. The app's BuildConfig, as Gradle's buildConfigField would make it; API_KEY comes from the pom's
   bal.apiKey (custom-<host:port>-<key> points the SDK at a backend on this machine).
6. The deep-link host (the pom's bal.deeplinkHost, host[:port]) goes into the string resource
   bal_deeplink_host and the manifest's ${deeplinkHost}/${deeplinkPort}, as Gradle's resValue and
   manifestPlaceholders would; target/backend-tls.p12 gets a self-signed certificate for it, which
   the backend replacement serves https with and the test JVM trusts (see the pom's argLine).
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
SRC = os.path.join(ROOT, "src", "main", "java")
STUBS = os.path.join(ROOT, "stubs", "java")
IN_BUILD = os.path.join(TARGET, "in-build")
AAR_DIR = os.path.join(TARGET, "aar")
AAR_RES = os.path.join(TARGET, "aar-res")
SETTINGS_RES = os.path.join(TARGET, "settings-res")
MANIFEST = os.path.join(TARGET, "AndroidManifest.xml")
TLS_STORE = os.path.join(TARGET, "backend-tls.p12")
DEEPLINK_HOST = os.environ.get("BAL_DEEPLINK_HOST", "localhost:8443")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.zaltevex.app"
OWN_R_PACKAGES = ["com.talvafen.panther.sdk", "com.talvafen.commons"]
# R packages of the replacements in stubs/java, whose resources are in stubs/res.
STUB_R_PACKAGES = ["com.androidadvance.topsnackbar"]
# androidx.recyclerview.R is a source file of the project, with ids pinned in res/values/public.xml.
NO_R_PACKAGES = {APP_PACKAGE, "androidx.recyclerview"}


def link_sources():
    left_out = set()
    with open(os.path.join(ROOT, "tools", "left-out.txt")) as f:
        for line in f:
            line = line.strip()
            if line and not line.startswith("#"):
                left_out.add(line)
    shutil.rmtree(IN_BUILD, ignore_errors=True)
    count = 0
    for d, _, files in os.walk(STUBS):
        for name in files:
            full = os.path.join(d, name)
            dest = os.path.join(IN_BUILD, os.path.relpath(full, STUBS))
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            os.symlink(full, dest)
    for d, _, files in os.walk(SRC):
        for name in files:
            full = os.path.join(d, name)
            rel = os.path.relpath(full, SRC)
            if rel in left_out or not name.endswith((".kt", ".java")):
                continue
            dest = os.path.join(IN_BUILD, rel)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            os.symlink(full, dest)
            count += 1
    print("android_prepare: %d sources in the build, %d left out" % (count, len(left_out)))


def framework_attrs():
    out = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], check=True,
                         stdout=subprocess.PIPE, text=True).stdout
    return set(re.findall(r" android:attr/(\w+):", out))


def rewrite_values(text):
    text = re.sub(r"<id\s+name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', text)
    text = re.sub(r"<id\s+name=\"([^\"]+)\"\s*>\s*</id>", r'<item type="id" name="\1"/>', text)
    text = re.sub(r"<dimen\s+name=\"([^\"]+)\">\s*([\d.]+%)\s*</dimen>",
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)

    def styleable(m):
        return re.sub(r"<attr\b[^>]*name=\"android:\w+\"[^>]*>",
                      lambda a: re.sub(r"\s+format=\"[^\"]*\"", "", a.group(0)), m.group(0))
    return re.sub(r"<declare-styleable.*?</declare-styleable>", styleable, text, flags=re.S)


def qualifier_version(folder):
    m = re.search(r"-v(\d+)(?:-|$)", folder)
    return int(m.group(1)) if m else 0


def copy_res(zf, dest, known_attrs, macros, placeholders):
    names = [n for n in zf.namelist() if n.startswith("res/") and not n.endswith("/")]
    for n in names:
        parts = n.split("/")
        if len(parts) != 3 or qualifier_version(parts[1]) >= 30:
            continue
        data = zf.read(n)
        if n.endswith(".xml"):
            text = data.decode("utf-8")
            for name, value in macros.items():
                text = text.replace("@macro/" + name, value)
            text = re.sub(r"<macro\s+name=\"[^\"]+\">.*?</macro>", "", text, flags=re.S)
            if parts[1].startswith("values"):
                text = rewrite_values(text)
                text = re.sub(r"<item\s+name=\"android:(\w+)\"[^>]*>.*?</item>",
                              lambda m: m.group(0) if m.group(1) in known_attrs else "", text, flags=re.S)
                # An attr that API 29 lacks keeps its R.styleable field (the library code reads
                # it) as a plain attr named android_<name>, which no XML sets.
                def unknown(m):
                    if m.group(1) in known_attrs:
                        return m.group(0)
                    placeholders.add(m.group(1))
                    return '<attr name="android_%s"/>' % m.group(1)
                text = re.sub(r"<attr\s+name=\"android:(\w+)\"[^>]*/>", unknown, text)
            else:
                text = re.sub(r"\s+android:(\w+)=\"[^\"]*\"",
                              lambda m: m.group(0) if m.group(1) in known_attrs else "", text)
            if parts[1].startswith("layout"):
                text = text.replace("\"@id/", "\"@+id/")
            data = text.encode("utf-8")
        out = os.path.join(dest, parts[1], parts[2])
        os.makedirs(os.path.dirname(out), exist_ok=True)
        with open(out, "wb") as f:
            f.write(data)


# Support-library names that a library built before AndroidX still uses, and their AndroidX names
# (the renames of Gradle's Jetifier for the classes these libraries reference).
JETIFIED = {
    b"android/support/v4/view/ViewPager": b"androidx/viewpager/widget/ViewPager",
    b"android/support/v4/view/PagerAdapter": b"androidx/viewpager/widget/PagerAdapter",
    b"android/support/v4/view/MotionEventCompat": b"androidx/core/view/MotionEventCompat",
    b"android/support/v4/view/ViewConfigurationCompat": b"androidx/core/view/ViewConfigurationCompat",
}


def jetify(data):
    """Rewrites the support-library names in a class file's constant pool to their AndroidX names."""
    if b"android/support/" not in data:
        return data
    count = int.from_bytes(data[8:10], "big")
    out, i, index = bytearray(data[:10]), 10, 1
    sizes = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}
    while index < count:
        tag = data[i]
        if tag == 1:
            length = int.from_bytes(data[i + 1:i + 3], "big")
            text = data[i + 3:i + 3 + length]
            for old, new in JETIFIED.items():
                text = text.replace(old, new)
            out += bytes([1]) + len(text).to_bytes(2, "big") + text
            i += 3 + length
        else:
            out += data[i:i + 1 + sizes[tag]]
            i += 1 + sizes[tag]
        index += 2 if tag in (5, 6) else 1
    return bytes(out + data[i:])


def unpack_jar(data, dest):
    import io
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for n in jar.namelist():
            if n.endswith(".class"):
                path = os.path.join(dest, n)
                os.makedirs(os.path.dirname(path), exist_ok=True)
                with open(path, "wb") as f:
                    f.write(jetify(jar.read(n)))
            elif n.startswith("META-INF/") and n.endswith(".kotlin_module"):
                jar.extract(n, dest)


def unpack_aars():
    aars = sorted(f for f in os.listdir(AAR_DIR) if f.endswith(".aar"))
    stamp = os.path.join(AAR_RES, ".stamp")
    packages_file = os.path.join(AAR_RES, ".packages")
    if os.path.exists(stamp) and open(stamp).read() == "\n".join(aars) \
            and os.path.exists(os.path.join(TARGET, "classes", "androidx")):
        return open(packages_file).read().split()
    shutil.rmtree(AAR_RES, ignore_errors=True)
    os.makedirs(AAR_RES)
    known_attrs = framework_attrs()
    macros = {}
    zips = [(a, zipfile.ZipFile(os.path.join(AAR_DIR, a))) for a in aars]
    for _, zf in zips:
        for n in zf.namelist():
            if n.startswith("res/values") and n.endswith(".xml"):
                for name, value in re.findall(r"<macro\s+name=\"([^\"]+)\">(.*?)</macro>",
                                              zf.read(n).decode("utf-8"), flags=re.S):
                    macros[name] = value.strip()
    packages = []
    placeholders = set()
    for a, zf in zips:
        dest = os.path.join(TARGET, "test-classes" if a.startswith("androidx.test") else "classes")
        for n in zf.namelist():
            if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar")):
                unpack_jar(zf.read(n), dest)
        manifest = zf.read("AndroidManifest.xml").decode("utf-8")
        m = re.search(r"package=\"([^\"]+)\"", manifest)
        if m and m.group(1) not in NO_R_PACKAGES and m.group(1) not in packages:
            packages.append(m.group(1))
        if any(n.startswith("res/") and not n.endswith("/") for n in zf.namelist()):
            copy_res(zf, os.path.join(AAR_RES, a[:-4]), known_attrs, macros, placeholders)
    os.makedirs(os.path.join(AAR_RES, "api29-placeholders", "values"))
    with open(os.path.join(AAR_RES, "api29-placeholders", "values", "attrs.xml"), "w") as f:
        f.write("<resources>\n%s</resources>\n" % "".join(
            '    <attr name="android_%s" format="float"/>\n' % n for n in sorted(placeholders)))
    with open(packages_file, "w") as f:
        f.write("\n".join(packages))
    with open(stamp, "w") as f:
        f.write("\n".join(aars))
    return packages


def run_aapt(packages):
    res_dirs = [os.path.join(ROOT, "src", "main", "res"), os.path.join(ROOT, "stubs", "res"), SETTINGS_RES]
    res_dirs += sorted(os.path.join(AAR_RES, d) for d in os.listdir(AAR_RES) if not d.startswith("."))
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", MANIFEST,
           "-I", FRAMEWORK, "-J", os.path.join(IN_BUILD),
           "-F", os.path.join(TARGET, "resources.ap_"),
           "--extra-packages", ":".join(OWN_R_PACKAGES + STUB_R_PACKAGES + packages)]
    assets = os.path.join(ROOT, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    for d in res_dirs:
        cmd += ["-S", d]
    result = subprocess.run(cmd, stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)
    if result.returncode != 0:
        sys.stdout.write(result.stdout)
        sys.exit("android_prepare: aapt failed")


def write_test_config():
    folder = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(folder, exist_ok=True)
    assets = os.path.join(ROOT, "src", "main", "assets")
    with open(os.path.join(folder, "test_config.properties"), "w") as f:
        f.write("android_resource_apk=%s\n" % os.path.join(TARGET, "resources.ap_"))
        f.write("android_merged_manifest=%s\n" % MANIFEST)
        f.write("android_merged_assets=%s\n" % assets)
        f.write("android_custom_package=%s\n" % APP_PACKAGE)


def write_build_config():
    api_key = os.environ.get("BAL_API_KEY", "custom-localhost:8080-demo")
    folder = os.path.join(IN_BUILD, *APP_PACKAGE.split("."))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "BuildConfig.java"), "w") as f:
        f.write("""package %s;

/** Generated by tools/android_prepare.py. */
public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String APPLICATION_ID = "%s";
  public static final String API_KEY = "%s";
  public static final String[] ANDROID_AUTO_TABS = {"RECENTLY", "PLAYLISTS", "LIVESTREAM", "PODCASTS"};
  public static final String[] FAVORITE_TABS = {"songs", "podcasts"};
  public static final java.util.Map<String, String> SOCIAL_LINKS = java.util.Collections.emptyMap();
  public static final String[] SUPPORT_LANGUAGE = {"en", "de"};
  public static final java.util.Map<String, String> PRIVACY_LINK =
      java.util.Collections.singletonMap("en", "https://www.zaltevex.com/privacy");
}
""" % (APP_PACKAGE, APP_PACKAGE, api_key))


def write_deeplink_settings():
    host, _, port = DEEPLINK_HOST.partition(":")
    os.makedirs(os.path.join(SETTINGS_RES, "values"), exist_ok=True)
    with open(os.path.join(SETTINGS_RES, "values", "settings.xml"), "w") as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<!-- Generated by tools/android_prepare.py. -->\n'
                '<resources>\n    <string name="bal_deeplink_host" translatable="false">%s</string>\n</resources>\n'
                % DEEPLINK_HOST)
    with open(os.path.join(ROOT, "src", "main", "AndroidManifest.xml")) as f:
        manifest = f.read()
    with open(MANIFEST, "w") as f:
        f.write(manifest.replace("${deeplinkHost}", host).replace("${deeplinkPort}", port or "443"))
    stamp = TLS_STORE + ".host"
    if os.path.exists(TLS_STORE) and os.path.exists(stamp) and open(stamp).read() == host:
        return
    if os.path.exists(TLS_STORE):
        os.remove(TLS_STORE)
    san = ("ip:" if re.fullmatch(r"[\d.]+", host) else "dns:") + host
    subprocess.run([shutil.which("keytool") or "keytool", "-genkeypair", "-alias", "backend", "-keyalg", "EC",
                    "-groupname", "secp256r1", "-dname", "CN=" + host, "-ext", "san=" + san, "-validity", "3650",
                    "-keystore", TLS_STORE, "-storetype", "PKCS12", "-storepass", "backend-tls",
                    "-keypass", "backend-tls"], check=True, stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL)
    with open(stamp, "w") as f:
        f.write(host)


def main():
    link_sources()
    write_build_config()
    write_deeplink_settings()
    packages = unpack_aars()
    run_aapt(packages)
    write_test_config()


if __name__ == "__main__":
    main()
