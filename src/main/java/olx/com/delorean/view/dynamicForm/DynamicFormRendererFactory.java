/*
 * Supplies renderers for dependency injection: get and createRenderer build a new renderer on each
 * call, while create returns one shared factory.
 */
package olx.com.delorean.view.dynamicForm;

import dagger.internal.Factory;

public final class DynamicFormRendererFactory implements Factory<DynamicFormRenderer> {
  private static final DynamicFormRendererFactory INSTANCE = new DynamicFormRendererFactory();

  @Override
  public DynamicFormRenderer get() {  
    return createRenderer();
  }

  public DynamicFormRenderer createRenderer() {  
    return  new DynamicFormRenderer();
  }

  public static Factory<DynamicFormRenderer> create() {  
    return INSTANCE;
  }
}
