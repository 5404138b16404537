/*
 * Forwards the object methods and the static entry point to Clojure functions in the
 * session-player.core namespace, each read through a private Var. The static initializer loads
 * that namespace when the class initializes, so the Vars are bound before any method reads them.
 * Each method uses the bound function, and if a Var is unbound the object methods fall back to
 * Object's behavior while main throws.
 */
package session_player;

import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

public class core {

/**
 * internPrivate creates each Var if absent, so these fields are valid even before the namespace
 * defines the functions.
 */
private static final Var mainVar = Var.internPrivate("session-player.core", "-main");
private static final Var equalsVar = Var.internPrivate("session-player.core", "-equals");
private static final Var toStringVar = Var.internPrivate("session-player.core", "-toString");
private static final Var hashCodeVar = Var.internPrivate("session-player.core", "-hashCode");
private static final Var cloneVar = Var.internPrivate("session-player.core", "-clone");

// Loads the Clojure namespace that defines the -prefixed implementations
static{
RT.var("clojure.core", "load").invoke("/session_player/core");
}

public Object clone() throws CloneNotSupportedException{Var v=cloneVar;
                   Object fn = v.isBound()?v.get():null;
                   return fn != null ? ((IFn)fn)
                    .invoke(this) :
                    super.clone();
                  }

public int hashCode(){Var v=hashCodeVar;
                   Object fn = v.isBound()?v.get():null;
                   // -hashCode may return any Number; intValue narrows it, so a large long keeps
                   // only its low 32 bits.
                   return fn != null ? ((Number) ((IFn)fn)
                    .invoke(this)).intValue() :
                    super.hashCode();
                 }

public String toString(){Var v=toStringVar;
                   Object fn = v.isBound()?v.get():null;
                   return fn != null ? (String) ((IFn)fn)
                    .invoke(this) :
                     super.toString();
                  }

public boolean equals(Object obj){Var v=equalsVar;
                   Object fn = v.isBound()?v.get():null;
                   // A non-Boolean result from -equals fails this cast with ClassCastException.
                   return fn != null ? ((Boolean) ((IFn)fn)
                    .invoke(this, obj)).booleanValue() :
                    super.equals(obj);
                  }

public static void main(String[] args){Var v=mainVar;
                   Object fn = v.isBound()?v.get():null;
                   if (fn != null) {
                    ((IFn)fn).applyTo(RT.seq(args));
                    return;
                   }
                   throw new UnsupportedOperationException("session-player.core/-main not defined");
                  }

}
