// Android build step, run by gmavenplus in generate-sources (no Android Gradle plugin here):
// 1. unpacks each AAR that maven-dependency-plugin copied to target/aars, jetifying those that predate AndroidX,
//    and puts its classes into target/classes (test-only AARs: target/test-classes);
// 2. runs Debian's aapt over src/main/res and the AARs' res/: R.java for the app, target/android/resources.ap_
//    and R.txt for Robolectric;
// 3. writes each library package's R.java from its own R.txt, with the values aapt gave the app.
import com.android.tools.build.jetifier.core.config.ConfigParser
import com.android.tools.build.jetifier.processor.FileMapping
import com.android.tools.build.jetifier.processor.Processor
import java.util.zip.ZipFile

def base = project.basedir
def target = new File(project.build.directory)
def rDir = new File(target, 'generated-sources/r')
def android = new File(target, 'android')
def unpacked = new File(target, 'aar')

def unzip = { File zip, File into, Closure<Boolean> take ->
    new ZipFile(zip).withCloseable { z ->
        z.entries().each { e ->
            if (e.directory || !take(e.name)) return
            def out = new File(into, e.name)
            out.parentFile.mkdirs()
            out.withOutputStream { os -> os << z.getInputStream(e) }
        }
    }
}

def mainAars = (new File(target, 'aars/main').listFiles() ?: []).findAll { it.name.endsWith('.aar') }
def testAars = (new File(target, 'aars/test').listFiles() ?: []).findAll {
    it.name.endsWith('.aar') && !mainAars*.name.contains(it.name)
}
def stamp = new File(unpacked, '.stamp')
if (!stamp.exists()) {
    def jetifier = null
    [[mainAars, new File(target, 'classes')], [testAars, new File(target, 'test-classes')]].each { aars, classes ->
        aars.each { File aar ->
            def dir = new File(unpacked, aar.name - '.aar')
            dir.deleteDir()
            unzip(aar, dir) { true }
            if (!aar.name.startsWith('androidx.') && usesSupportLibrary(dir)) {
                jetifier = jetifier ?: Processor.getField('Companion').get(null).createProcessor3(
                        ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, (String) null)
                def out = new File(unpacked, aar.name - '.aar' + '-jetified.aar')
                jetifier.transform2([new FileMapping(aar, out)] as Set, true, false)
                dir.deleteDir()
                unzip(out, dir) { true }
            }
            def jars = [new File(dir, 'classes.jar')] + (new File(dir, 'libs').listFiles() ?: []).toList()
            jars.findAll { it.exists() }.each { unzip(it, classes) { n -> n.endsWith('.class') && !n.startsWith('META-INF/') } }
        }
    }
    stamp.parentFile.mkdirs()
    stamp.text = ''
}

boolean usesSupportLibrary(File dir) {
    def jar = new File(dir, 'classes.jar')
    if (jar.exists() && new ZipFile(jar).withCloseable { z ->
        z.entries().any { it.name.endsWith('.class') && new String(z.getInputStream(it).bytes, 'ISO-8859-1').contains('android/support/') } }) return true
    def layouts = (new File(dir, 'res').listFiles() ?: []).findAll { it.name.startsWith('layout') }
    layouts.any { d -> d.listFiles().any { it.text.contains('android.support.') } }
}

// aapt: the app's res first (it wins), then each AAR's
def libs = mainAars.collect { new File(unpacked, it.name - '.aar') }
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay',
           '-M', new File(base, 'src/main/AndroidManifest.xml').path,
           '-I', '/usr/share/android-framework-res/framework-res.apk',
           '-J', rDir.path, '-F', new File(android, 'resources.ap_').path, '--output-text-symbols', android.path]
rDir.mkdirs()
android.mkdirs()
def appRes = new File(base, 'src/main/res')
if (appRes.exists()) cmd += ['-S', appRes.path]
libs.each { def r = new File(it, 'res'); if (r.exists() && r.list().length) cmd += ['-S', r.path] }
def assets = new File(base, 'src/main/assets')
if (assets.exists()) cmd += ['-A', assets.path]
def p = cmd.execute()
def err = new StringBuilder()
p.consumeProcessErrorStream(err)
p.inputStream.text
if (p.waitFor() != 0) throw new RuntimeException("aapt failed:\n" + err)

// each library's R: its own symbols, the app's values
def values = [:]
new File(android, 'R.txt').eachLine { l ->
    def m = l =~ /^(\S+) (\S+) (\S+) (.*)$/
    if (m) values[m[0][2] + ' ' + m[0][3]] = [m[0][1], m[0][4]]
}
libs.each { File lib ->
    def txt = new File(lib, 'R.txt')
    def manifest = new File(lib, 'AndroidManifest.xml')
    if (!txt.exists() || !txt.size() || !manifest.exists()) return
    def pkg = (manifest.text =~ /package="([^"]+)"/)[0][1]
    if (pkg == 'ir.obridex.myapplication') return
    def types = new TreeMap<String, StringBuilder>()
    txt.eachLine { l ->
        def m = l =~ /^(\S+) (\S+) (\S+) /
        if (!m) return
        def v = values[m[0][2] + ' ' + m[0][3]]
        if (!v) return
        def field = v[0] == 'int[]' ? "public static final int[] ${m[0][3]} = ${v[1]};" : "public static final int ${m[0][3]} = ${v[1]};"
        types.computeIfAbsent(m[0][2]) { new StringBuilder() }.append('    ').append(field).append('\n')
    }
    def out = new File(rDir, pkg.replace('.', '/') + '/R.java')
    out.parentFile.mkdirs()
    out.text = "package ${pkg};\n\npublic final class R {\n" + types.collect { t, f ->
        "  public static final class ${t} {\n${f}  }\n"
    }.join('') + "}\n"
}
