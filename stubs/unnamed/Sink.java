// Stand-in for the continuation RunnableTask resumes: resume(job); and the sink of item changes ListenerDelegate hands on to: accept(item, index).
package unnamed;

public interface Sink {
    void resume(Job job);

    void accept(Item item, int index);
}
