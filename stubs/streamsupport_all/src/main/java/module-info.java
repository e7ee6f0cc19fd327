// Stands in for the platform's bundle of streamsupport: hands on to the real library.
module streamsupport_all
{
	requires transitive streamsupport;
}
