/*
 * Lazily creates one shared FactoryProducer, synchronized so all threads get the same instance,
 * and that instance holds a single PostFactory.
 */
package app.solnenex.v2.factories;

public class FactoryProducer {

    private static FactoryProducer _instance;

    private final PostFactory postFactory = new PostFactory();

    public static synchronized FactoryProducer getInstance()
    {
        if(_instance==null)
        {
            _instance = new FactoryProducer();
        }
        return _instance;
    }

    public PostFactory getPostFactory() {
        return postFactory;
    }
}
