// Stand-in for GeckoLib's GeoEntityRenderer: only what the mod calls; it draws nothing.
package software.bernie.geckolib.renderer;

import net.minecraft.class_1297;
import net.minecraft.class_5617;
import net.minecraft.class_897;
import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.model.GeoModel;

public class GeoEntityRenderer<T extends class_1297 & GeoAnimatable> extends class_897<T> {
    protected final GeoModel<T> model;

    public GeoEntityRenderer(class_5617.class_5618 context, GeoModel<T> model) {
        super(context);
        this.model = model;
    }

    public int getRenderColor(T animatable, float partialTick, int packedLight) { return 0xFFFFFFFF; }

    public float getScale(T animatable, float partialTick) { return 1; }
}
