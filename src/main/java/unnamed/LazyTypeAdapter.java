/*
 * Gson adapter that postpones choosing its delegate until the first read and then caches it. To
 * resolve, it finds the factory tag in the context's factory list and asks only the factories
 * after it, so the tag's own factory is skipped. The registry stands in as the tag when the tag is
 * NONE, or when it equals the factory cached or built from the type's JsonAdapter annotation. If
 * the tag is found but no later factory returns an adapter, the type is reported as unsupported.
 * If the tag never appears, the context builds a default adapter.
 */
package unnamed;

import com.google.gson.JsonParseException;
import com.google.gson.annotations.JsonAdapter;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

// Lazy Gson TypeAdapter.
public final class LazyTypeAdapter extends TypeAdapter {
     /**
      * Null until resolved. The field is volatile so other threads see the chosen adapter; two
      * threads reading at once may each resolve it.
      */
     public volatile TypeAdapter cachedAdapter;
     public boolean nullSafe;
     public ObjectHolder context;
     public TypeToken type;
     public FactoryTag factoryTag;

     @Override
     public final Object read(JsonReader reader) throws MalformedURLException, UnknownHostException, JsonParseException {
          // When nullSafe is set, a JSON null (peek code 9) is skipped and read as null.
          if (nullSafe && reader.peek() == 9) {
               reader.skipValue();
               return null;
          }
          TypeAdapter adapter = this.cachedAdapter;
          if (adapter == null) {
               ObjectHolder context = this.context;
               Object tag = this.factoryTag;
               TypeToken type = this.type;
               ConstructorRegistry registry = (ConstructorRegistry)context.registry;
               registry.getClass();
               ConcurrentHashMap cache = registry.adapterCache;
               // NONE means there is no specific tag, so the registry becomes the factory to skip
               // past.
               if (tag != ConstructorRegistry.NONE) {
                    Class rawType = type.rawType;
                    // Factories are cached per raw type, so the one named by an annotation is
                    // built only once.
                    TypeAdapterFactory cached = (TypeAdapterFactory)cache.get(rawType);
                    if (cached != null) {
                         if (cached == tag)
                              tag = registry;
                    }
                    else {
                         // Not cached yet: the factory named by the type's JsonAdapter annotation
                         // is built, but only when that class is a TypeAdapterFactory.
                         JsonAdapter annotation = (JsonAdapter)rawType.getAnnotation(JsonAdapter.class);
                         if (annotation != null) {
                              Class<TypeAdapterFactory> clsFactory = TypeAdapterFactory.class;
                              Class value = annotation.value();
                              if (clsFactory.isAssignableFrom(value)) {
                                   TypeAdapterFactory factory = (TypeAdapterFactory)registry.constructorFactory.getConstructor(new TypeToken(value), true).construct();
                                   // putIfAbsent keeps whichever factory was stored first when two
                                   // threads build one at once, so every thread compares against
                                   // the same instance.
                                   TypeAdapterFactory retrieved = (TypeAdapterFactory)cache.putIfAbsent(rawType, factory);
                                   if (retrieved != null) {
                                        factory = retrieved;
                                   }
                                   if (factory == tag)
                                        tag = registry;
                              }
                         }

                    }
               }
               else
                    tag = registry;
               // Only factories registered after the tag are asked for an adapter
               Iterator iterator = ((List)context.factories).iterator();
               boolean skipped = false;
               while (iterator.hasNext()) {
                    TypeAdapterFactory factory = (TypeAdapterFactory)iterator.next();
                    if (!skipped) {
                         // Factories before the tag, and the tag itself, are passed over. skipped
                         // becomes true on reaching the tag.
                         if (factory != tag)
                              continue;
                         skipped = true;
                         continue;
                    }
                    // The first non-null adapter from a later factory is used.
                    TypeAdapter created = factory.create(context, type);
                    if (created != null) {
                         adapter = created;
                         break;
                    }
               }

               if (adapter != null)
                    this.cachedAdapter = adapter;
               else {
                    if (skipped) {
                         // The tag was found but no later factory handles the type. The null
                         // return follows the failure call.
                         Errors.failWith(type, "GSON cannot serialize or deserialize ");
                         return null;
                    }
                    // The tag never appeared in the list, so the context's default adapter for the
                    // type is used and cached.
                    adapter = context.createDefaultAdapter(type);
                    this.cachedAdapter = adapter;
               }
          }
          return adapter.read(reader);
    }
}
