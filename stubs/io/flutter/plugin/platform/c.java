// Stand-in for Flutter's platform views controller: records the flag it is given.
package io.flutter.plugin.platform;

public final class c {
    public boolean flag = true;

    public void f(boolean flag) {
        this.flag = flag;
    }
}
