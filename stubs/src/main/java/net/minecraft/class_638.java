// Stand-in for Minecraft's ClientWorld (class_638): only what the mod calls.
package net.minecraft;

public class class_638 extends class_1937 {
    public class_638(class_1937 server) {
        super(server, true);
    }
}
