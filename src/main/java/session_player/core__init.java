/*
 * Loads the Clojure namespace session-player.core into the runtime when this class is initialized.
 * The static block first fills the constant fields through __init0, then pushes namespace and
 * class-loader bindings, runs load, and pops those bindings even if load fails. load switches to
 * the namespace, runs the loading hook, binds the format1 and -main vars with their source
 * metadata, and registers JSON encoders for five date classes through cheshire's add-encoder. Any
 * throwable is passed on unchecked through rethrow.
 */
package session_player;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

import java.util.Arrays;

/**
 * Namespace loader for session-player.core.
 */
public class core__init {

    public static Var const__0;

    public static AFn const__1;

    public static AFn const__2;

    public static Var const__3;

    public static Keyword const__4;

    public static Keyword const__5;

    public static Object const__6;

    public static Keyword const__7;

    public static Object const__8;

    public static Keyword const__9;

    public static Object const__10;

    public static AFn const__11;

    public static Var const__12;

    public static Object const__13;

    public static Object const__14;

    public static Object const__15;

    public static Object const__16;

    public static Object const__17;

    public static Var const__18;

    public static Object const__19;

    public static Object const__20;

    public static AFn const__21;

    /**
     * load reads the constant fields, so it depends on __init0 having run first; otherwise every
     * field would still be null.
     */
    public static void load() {
	try {
	    IFn in_ns = (IFn) const__0.getRawRoot();
	    in_ns.invoke(const__1);
	    IFn loading = new core$loading__4958__auto__();
	    loading.invoke();
	    // The transaction is skipped only when the namespace being loaded is clojure.core itself;
	    // here the symbols are session-player.core and clojure.core, so it runs.
	    if (!const__1.equals(const__2)) {
		LockingTransaction.runInTransaction(new core$fn__9440());
	    }
	    Var format1Var = core__init.const__3;
	    format1Var.setMeta((IPersistentMap) const__11);
	    format1Var.bindRoot(new core$format1());

	    // JSON encoders for the date types
	    ((IFn) const__12.getRawRoot()).invoke(const__13, new core$fn__9443());

	    ((IFn) const__12.getRawRoot()).invoke(const__14, new core$fn__9445());

	    ((IFn) const__12.getRawRoot()).invoke(const__15, new core$fn__9447());

	    ((IFn) const__12.getRawRoot()).invoke(const__16, new core$fn__9449());

	    ((IFn) const__12.getRawRoot()).invoke(const__17, new core$fn__9451());

	    Var mainVar = core__init.const__18;
	    mainVar.setMeta((IPersistentMap) const__21);
	    mainVar.bindRoot(new core$_main());
	} catch (Throwable undeclared$) {
	    throw rethrow(undeclared$);
	}
    }

    public static void __init0() {
	try {
	    // Each var and keyword is looked up or interned once here, so load can reuse the same
	    // objects instead of resolving names again.
	    const__0 = RT.var("clojure.core", "in-ns");
	    const__1 = Symbol.intern(null, "session-player.core");
	    const__2 = Symbol.intern(null, "clojure.core");
	    const__3 = RT.var("session-player.core", "format1");
	    const__4 = RT.keyword(null, "file");
	    const__5 = RT.keyword(null, "column");
	    const__6 = 1;
	    const__7 = RT.keyword(null, "line");
	    const__8 = 12;
	    const__9 = RT.keyword(null, "arglists");
	    const__10 = PersistentList
		    .create(Arrays.asList(new Object[] { RT.vector(Symbol.intern(null, "c"), Symbol.intern(null, "fmt")) }));
	    const__11 = (AFn) RT.map(RT.keyword(null, "file"), "session_player/core.clj", RT.keyword(null, "column"), 1,
		    RT.keyword(null, "line"), 12, RT.keyword(null, "arglists"), PersistentList
			    .create(Arrays.asList(new Object[] { RT.vector(Symbol.intern(null, "c"), Symbol.intern(null, "fmt")) })));
	    const__12 = RT.var("cheshire.generate", "add-encoder");
	    // Class.forName throws if a class, such as a Joda-Time type, is missing from the
	    // classpath; the catch rethrows it, so class initialization fails.
	    const__13 = Class.forName("java.sql.Date");
	    const__14 = Class.forName("java.sql.Timestamp");
	    const__15 = Class.forName("java.util.Date");
	    const__16 = Class.forName("org.joda.time.DateTime");
	    const__17 = Class.forName("org.joda.time.DateMidnight");
	    const__18 = RT.var("session-player.core", "-main");
	    const__19 = 27;
	    const__20 = PersistentList
		    .create(Arrays.asList(new Object[] { RT.vector(Symbol.intern(null, "&"), Symbol.intern(null, "args")) }));
	    const__21 = (AFn) RT.map(RT.keyword(null, "file"), "session_player/core.clj", RT.keyword(null, "column"), 1,
		    RT.keyword(null, "line"), 27, RT.keyword(null, "arglists"), PersistentList
			    .create(Arrays.asList(new Object[] { RT.vector(Symbol.intern(null, "&"), Symbol.intern(null, "args")) })));
	} catch (Throwable undeclared$) {
	    throw rethrow(undeclared$);
	}
    }

    static {
	try {
	    __init0();
	    // pushNSandLoader pushes thread bindings; the finally at the inner try pops them, even
	    // when load throws.
	    clojure.lang.Compiler.pushNSandLoader(Class.forName("session_player.core__init").getClassLoader());
	    try {
		load();
	    } finally {
		Var.popThreadBindings();
	    }
	} catch (Throwable undeclared$) {
	    throw rethrow(undeclared$);
	}
    }

    /**
     * The unchecked cast to T lets a checked Throwable escape without a throws clause; it never
     * returns, and the RuntimeException return type lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable undeclared$) throws T {
	throw (T) undeclared$;
    }
}
